/*
 * Wraps a caller's RequestCallback so NfcPaymentManager can act on a result before passing it on,
 * with the variant picking the behaviour. Variant 0, used for binding, stores the session id from
 * code-972 results and forwards every result unchanged. Any other variant, used for withdraw
 * records, forwards errors with a null payload. On success it forwards at once only when a stored
 * integer in SecurePrefs is above zero, and otherwise first calls requestStatus with a
 * RetryCallback holding the delegate, code and payload.
 */
package app.payment;

import app.ccm.request.RequestCallback;
import app.retry.RetryCallback;
import app.util4.SecurePrefs;

import org.json.JSONObject;

public final class ResultCallback implements RequestCallback {
    public final NfcPaymentManager manager;
    public final RequestCallback delegate;
    public final int variant;


    public ResultCallback(NfcPaymentManager manager, RequestCallback delegate, int variant) {
        this.variant = variant;
        this.manager = manager;
        this.delegate = delegate;
    }

    @Override
    public final void onResult(int reference, JSONObject payload, JSONObject error) {
        int v = this.variant;
        RequestCallback delegate = this.delegate;
        NfcPaymentManager manager = this.manager;
        switch (v) {
            case 0 -> {
                switch (reference) {
                    // Without the key, optString yields "noId", so the session id becomes that
                    // literal text rather than staying empty.
                    case 972 -> manager.sessionId = payload.optString("discoveryGivenPoId", "noId");
                    default -> {
                    }
                }

                delegate.onResult(reference, payload, error);
            }
            default -> {
                if (error == null) {
                    SecurePrefs securePrefs = SecurePrefs.instance;
                    // a stored value above zero lets the result through, otherwise the status is requested first
                    boolean configured = false;
                    // Any exception from reading the value leaves configured false, so the status
                    // request path is taken.
                    try {
                        configured = securePrefs.prefs.getInt("a1NlcnZlckNvbmZpZ3VyYXRpb25MYXN0VmVyc2lvbktleQ==", 0) > 0;
                    } catch (Exception e) {
                    }
                    if (configured) {
                        delegate.onResult(reference, payload, null);
                    } else {
                        manager.requestStatus(new RetryCallback(delegate, reference, payload));
                    }

                } else {
                    delegate.onResult(reference, null, error);
                }
            }
        }
    }
}
