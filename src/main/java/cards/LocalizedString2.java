/*
 * Maps each key of a JSON object to its string value run through a Localizer, and keeps the source
 * JSON, which toString prints instead of the map.
 */
package cards;

import extras.Localizer;
import app.util4.ErrorLog;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public final class LocalizedString2 extends HashMap {
    public JSONObject json;
    public static final int ZERO = 0;

    public LocalizedString2(JSONObject json, Localizer localizer) {
        // A null input is treated as an empty object, which gives an empty map.
        if (json == null) {
            json = new JSONObject();
        }
        this.json = json;

        Iterator keys = this.json.keys();

        while (keys.hasNext()) {
            String key = (String) keys.next();

            try {
                String value = this.json.getString(key);
                this.put(key, localizer.apply(value));
            } catch (Exception e) {
                // Any failure is logged and json becomes an empty object, so toString then prints
                // {} while the entries already added stay in the map.
                ErrorLog.logError("LocalizedString", LocalizedString2.class, e, "");
                this.json = new JSONObject();
            }
        }
    }

    public LocalizedString2(JSONObject json) {
        this(json, new Localizer(23));
    }


    @Override
    public final String toString() {
        return this.json.toString();
    }
}
