package app.menu;

import app.ccm.request.RequestCallback;
import app.nfc.NfcErrorsKt;
import app.result.Failure;
import app.result.Result2;
import app.result.Success;

import org.json.JSONObject;

/**
 * Receives what NFC binding finds: a card in the field (972, carrying its poId) as a Success, a
 * binding error (975 with an error) as a Failure with its NFC exception. The 975 that only
 * confirms the binding brings nothing.
 */
public interface MenuClickListener extends RequestCallback {

    void onTagDiscovered(Result2<?> result);

    @Override
    default void onResult(int requestType, JSONObject result, JSONObject error) {
        if (error != null) {
            onTagDiscovered(new Failure(NfcErrorsKt.toNfcException(error)));
        } else if (requestType == 972 && result != null) {
            onTagDiscovered(new Success<>(result.optString("discoveryGivenPoId")));
        }
    }
}
