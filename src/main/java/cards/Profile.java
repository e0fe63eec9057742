/*
 * Pairs a date with a server profile for printing. A profile without a "name" object prints its
 * label as {}.
 */
package cards;

import app.contracts.ServerProfile;
import app.util4.DateUtil;

import java.util.Date;

public final class Profile {
    public Date date;
    public ServerProfile content;

    @Override
    public final String toString() {
        return "<Profile Date " + DateUtil.format("yyyy-MM-dd", this.date) + " label " + new LocalizedString2(this.content.serverProfileJson.optJSONObject("name")) + ">   ";
    }
}
