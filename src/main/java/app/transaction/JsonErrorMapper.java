/*
 * Converts an exception into the JSON error object that is handed to result callbacks.
 */
package app.transaction;

import org.json.JSONObject;

public interface JsonErrorMapper {
    JSONObject buildError(Exception e);
}
