/*
 * Holds one server profile json in a public mutable field; toString embeds that json's text, or
 * null when unset.
 */
package app.contracts;

import org.json.JSONObject;

public final class ServerProfile {
    public JSONObject serverProfileJson;

    @Override
    public String toString() {
        return "ImplementedServerProfile{" +
                "mServerProfileJSON=" + serverProfileJson +
                '}';
    }
}
