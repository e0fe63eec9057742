/*
 * Wraps one holder profession entry, built by HolderProfessionParser only when the entry has a
 * number or a date.
 */
package app.contracts;

import java.util.Date;

import app.util4.DateUtil;
import http.HttpResponse;

public final class SocialStatus {

    public HttpResponse profession;

    /**
     * Needs profession set; a null or empty date returns null without parsing, else the text is
     * read as dd/MM/yyyy.
     */
    public final Date getProfessionDate() {
        if (this.profession.date != null && !this.profession.date.isEmpty()) {
            return DateUtil.parse(this.profession.date, "dd/MM/yyyy");
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SocialStatus{");
        sb.append("mItem=");
        sb.append(this.profession.number);
        sb.append('}');
        return sb.toString();
    }
}
