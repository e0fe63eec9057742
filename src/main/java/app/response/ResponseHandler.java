package app.response;

import org.json.JSONObject;

/**
 * Decodes a record read from a card under the name of its layout (alias_Contract,
 * alias_EventLog ...) into its named fields.
 */
public interface ResponseHandler {
    JSONObject decode(String alias, byte[] record) throws Exception;
}
