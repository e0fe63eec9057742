package app.retry;

import app.ccm.request.RequestCallback;

import org.json.JSONObject;

/**
 * Holds back a request's result until the manager's status has been asked for: when the status
 * answers, the held result goes to the delegate, or the status error if it failed.
 */
public final class RetryCallback implements RequestCallback {
    public final RequestCallback delegate;
    public final int reference;
    public final JSONObject payload;

    public RetryCallback(RequestCallback delegate, int reference, JSONObject payload) {
        this.delegate = delegate;
        this.reference = reference;
        this.payload = payload;
    }

    @Override
    public void onResult(int requestType, JSONObject result, JSONObject error) {
        if (error != null) {
            delegate.onResult(reference, null, error);
        } else {
            delegate.onResult(reference, payload, null);
        }
    }
}
