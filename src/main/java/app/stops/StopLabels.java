/*
 * Maps a two-character stop status code to a localized label string, returning an empty string for
 * empty, "00" or non-two-character input.
 */
package app.stops;

import android.content.Context;
import android.text.TextUtils;

public final class StopLabels {

    public static String labelFor(final Context c, final String statusFromSetMap) {

        if (TextUtils.isEmpty(statusFromSetMap) || "00".equals(statusFromSetMap)) {

            return "";
        }

        if (statusFromSetMap.length() == 2) {

            switch (statusFromSetMap) {

                case "01":
                case "02":
                case "03":
                    return c.getString(StringResources.pickup_only);

                case "11":
                    return c.getString(StringResources.no_stop);

                case "10":
                case "12":
                case "13":
                    return c.getString(StringResources.drop_off_only);
            }
            // Any other two-character code, such as "05" or "AB", falls through the switch to the
            // contact-agency label.
            return c.getString(StringResources.contact_agency);
        }
        return "";
    }

}
