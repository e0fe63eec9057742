/*
 * Holds either a JSON result or an exception: each constructor sets one field and leaves the other
 * null.
 */
package app.transaction;

import org.json.JSONObject;

public final class TransactionResult {

    public final JSONObject result;

    public final Exception error;

    public TransactionResult(Exception error) {
        this.error = error;
        this.result = null;
    }

    public TransactionResult(JSONObject result) {
        this.error = null;
        this.result = result;
    }
}
