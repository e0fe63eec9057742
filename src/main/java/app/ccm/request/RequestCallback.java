package app.ccm.request;

import org.json.JSONObject;

/**
 *
 * common interface to receive response to a card requestType issued to CcmManager
 */
public interface RequestCallback {
    /**
     *
     * @param requestType the original requestType type this callback receives a result for
     * @param result the result object as a json object
     * @param error if a problem comes up, put here an error (using the ErrorMapper to stringify them)
     */
    void onResult(int requestType, JSONObject result, JSONObject error);
}
