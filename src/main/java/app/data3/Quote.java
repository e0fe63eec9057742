/*
 * Stores a quote for Realm as a numeric id and its text.
 */
package app.data3;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Quote extends RealmObject {
    public long quoteId;
    public String text;

    public Quote() {
        // Realm proxies need their object context before defaults are assigned.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Text defaults to the empty string through setText, so a proxy override receives it. The
        // id stays 0.
        setText("");
    }

    public long getQuoteId() { return quoteId; }
    public void setQuoteId(long id) { this.quoteId = id; }
    public String getText() { return text; }
    public void setText(String t) { this.text = t; }
}
