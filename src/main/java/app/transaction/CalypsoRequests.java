/*
 * Builds the JSON bodies of three card requests on top of bv1. Each starts from the object
 * returned by b with a code (202 for a transaction, 209 for the encoded request, 208 for a check)
 * and the session id. It then adds fields and returns the result of passing that object through f.
 * Optional values are added only when present, so callers may pass null for those.
 */
package app.transaction;

import android.content.Context;
import android.util.Base64;

import ccm.spirtech.calypsocardmanager.back.cardprocessing.exceptions.NetworkException;

import com.google.android.gms.internal.ads.bv1;

import app.card.ui.BookingStateHolder;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CalypsoRequests extends bv1 {

    public CalypsoRequests(Context context, int transactionType) {
        super(context, transactionType);
    }


    /**
     * transactionList must be non-null, because its length is read below. The other values are put
     * in a fixed order, and custom and previousTxTime go in under literal keys.
     */
    public final JSONObject buildTransactionRequest(
            int sessionId,
            String cardId,
            int lastTx_number,
            String lastTx_id,
            boolean add_doubleTap,
            JSONArray transactionList,
            JSONObject paymentData,
            Integer taxRate,
            String serviceName,
            JSONObject custom,
            String previousTxTime,
            JSONObject paymentDataDefaults
    ) throws NetworkException, JSONException {
        JSONObject request = b(202, sessionId)
                .put(d(""), cardId)
                .put(d(""), lastTx_number)
                .put(d(""), lastTx_id)
                .put(d(""), add_doubleTap)
                .put(d(""), transactionList)
                .put(d(""), paymentData)
                .put(d(""), taxRate)
                .put(d(""), serviceName)
                .put("", custom)
                .put("", previousTxTime);

        if ( paymentDataDefaults != null ) request.put(d(""), paymentDataDefaults);

        // A random UUID is attached only for batches: a list of 2 entries adds it, while lists of
        // 0 or 1 do not.
        if (transactionList.length() > 1)
            request.put(d(""), UUID.randomUUID().toString());

        return f(request);
    }


    public final JSONObject buildEncryptedRequest(
            int sessionId,
            String cardId,
            int lastTx_number,
            String lastTx_id,
            String previousTxTime,
            BookingStateHolder bookingStateHolder
    ) throws NetworkException, JSONException {

        // The last-transaction fields are nested, serialized to UTF-8 JSON text and Base64-encoded
        // with NO_WRAP, so the value carries no line breaks.
        JSONObject requestData = new JSONObject()
                .put(d(""), lastTx_number)
                .put(d(""), lastTx_id)
                .put(d(""), previousTxTime)
        ;

        JSONObject request = b(209, sessionId)
                .put(d(""), sessionId)
                .put(d(""), cardId)
                .put(d(""), Base64.encodeToString(requestData.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        // Only the presence of bookingStateHolder matters: a non-null holder adds an empty-string
        // field and its contents are never read.
        if (bookingStateHolder != null) request.put(d(""), "");

        return f(request);
    }


    public final JSONObject buildCheckRequest(
            int sessionId,
            String cardId,
            String nonce,
            String transactionName,
            String apduCommand_makeTickRechargeMasses,
            String apduCommand_invalidatePurseMasses) throws NetworkException, JSONException {
        JSONObject request = b(208, sessionId)
                .put(d(""), sessionId)
                .put(d(""), cardId)
                .put(d(""), apduCommand_makeTickRechargeMasses)
                .put(d(""), apduCommand_invalidatePurseMasses);
        // The nonce and transactionName are added only when both non-null and non-empty, whereas
        // the two APDU arguments are always put.
        if (nonce != null && !nonce.isEmpty())
            request.put(d(""), nonce);

        if (transactionName != null && !transactionName.isEmpty())
            request.put(d(""), transactionName);
        return f(request);
    }
}
