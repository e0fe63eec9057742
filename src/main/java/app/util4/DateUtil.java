/*
 * Formats and parses dates with a caller-given pattern, the French locale and the device's default
 * time zone. A null date or null text gives null.
 */
package app.util4;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtil {

    public static String format(String pattern, Date date) {
        Locale locale = Locale.FRANCE;
        TimeZone timeZone = TimeZone.getDefault();
        if (date == null) {
            return null;
        }
        // A new SimpleDateFormat is built on each call, so no formatter state is shared between
        // callers.
        DateFormat dateFormat = new SimpleDateFormat(pattern, locale);
        dateFormat.setTimeZone(timeZone);
        return dateFormat.format(date);
    }

    public static Date parse(String text, String pattern) {
        Locale locale = Locale.FRANCE;
        TimeZone timeZone = TimeZone.getDefault();
        if (text != null) {
            DateFormat dateFormat = new SimpleDateFormat(pattern, locale);
            dateFormat.setTimeZone(timeZone);
            try {
                return dateFormat.parse(text);
            } catch (Exception e) {
                // Text that does not match the pattern is logged under "stringToDate", and the
                // method returns null instead of throwing.
                ErrorLog.logError("stringToDate", DateUtil.class, e, "");
            }
        }
        return null;
    }
}
