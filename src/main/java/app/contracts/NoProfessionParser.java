/*
 * Parser variant that yields no social status: parse returns null for any index.
 */
package app.contracts;

import org.json.JSONObject;

public final class NoProfessionParser extends ProfessionParser {
    @Override
    public final SocialStatus parse(JSONObject holderObject, int index) {
        return null;
    }
}
