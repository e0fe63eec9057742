/*
 * Runs one server or card operation per instance inside processResponse, chosen by the integer
 * given to the constructor; startTransaction and finishTransaction do nothing. Most branches take
 * an id from the data or fall back to the session id, look up the SVD server through getSvdServer,
 * call interceptor.onCancel, build a request with a numeric code, send it, and turn the reply's
 * status field into a returned JSONObject or an exception. Operation 1 first tries a recent cached
 * answer in cache entry 993, then collects card records from cache entry 973 or by running
 * transaction 973, and reads the serial from the card when none is known. Operation 0 hands the
 * caller's data to a new operation-1 instance.
 */
package app.card.load;

import app.card.CardContext;
import app.card.connection.CardConnection;
import app.ccm.request.RequestCallback;
import app.checks.NullChecks;
import app.errors.NetworkErrorType;
import app.request.RequestLifecycle;
import app.transaction.CalypsoRequests;
import app.transaction.SessionIds;
import app.transaction.Transaction;
import app.transaction.TransactionFactory;
import app.transaction.TransactionSpecialization;
import app.transaction.UnsupportedRequests;
import app.util4.ErrorLog;
import app.util4.HexUtil;
import unnamed.ToStringHelper;

import ccm.spirtech.calypsocardmanager.back.cardprocessing.exceptions.NetworkException;

import com.google.android.gms.internal.ads.b80;
import com.google.android.gms.internal.ads.bv1;

import net.request.ConfigRequest;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Transaction that runs one of several card or SVD server operations, selected by the operation type.
 */
public final class CardOperationRequest extends Transaction {

    /**
     * Selects the branch of processResponse: 0 to 11 each have their own case, any other value
     * runs the last-payment lookup, and 4 also changes toString.
     */
    public final int mOperationTypeinRequest;

    /**
     * Note that requests goes to the superclass after po, not in the position it takes here; args
     * pass through unchanged and operType is kept for dispatch.
     */
    public CardOperationRequest(int eventId, CardContext session, RequestLifecycle requests,
            RequestCallback listener, CardConnection po, Object[] args, int operType) {
        super(eventId, session, listener, po, requests, args);
        mOperationTypeinRequest = operType;
    }

    @Override
    public final String toString() {
        // Only operation 4 builds its own text, joining eventId between two empty strings; every
        // other type uses the superclass form.
        switch (mOperationTypeinRequest) {
            case 4:
                return ToStringHelper.join(new StringBuilder(""), eventId, "");
            default:
                return super.toString();
        }
    }

    /**
     * Nothing is prepared up front; each operation does all its work, card connect and disconnect
     * included, within processResponse.
     */
    @Override
    public final void startTransaction() {
    }

    /**
     * Server branches return a JSONObject on their expected status. On status 399 they call
     * handleServerError and then throw RuntimeException, so execution never continues past it. Any
     * other status throws a DEVELOPER_PB Exception that carries the whole reply.
     */
    @Override
    public final JSONObject processResponse(JSONObject data) throws Exception {
        CardContext session = this.session;
        TransactionSpecialization interceptor = this.interceptor;
        switch (mOperationTypeinRequest) {
            case 0: {
                // Both new instances share this one's event id, session, factory, listener and po,
                // with empty argument arrays. The result comes from the type-1 instance run on the
                // caller's unchanged data, so operation 0 returns what operation 1 returns.
                CardOperationRequest uFlat = new CardOperationRequest(eventId, session, factory,
                        listener, po, new Object[0], 1);
                CardOperationRequest infoUpdate = new CardOperationRequest(eventId, this.session,
                        factory, listener, po, new Object[0], 2);
                CachedResponse aDF0 = cache.getEntry(992);
                // A missing entry 992 is tolerated: the null check keeps the array access from
                // running on it.
                if (aDF0 != null) {
                    final JSONObject cacheJson = aDF0.response;
                    if (cacheJson.has("")) {
                        cacheJson.getJSONArray("").length();
                    }
                }
                return uFlat.processResponse(data);
            }
            case 2: {
                // When the data has no id, the session is prepared first and then
                // SessionIds.getSessionId is called.
                if (data.optString("").isEmpty()) {
                    session.prepareSession();
                    SessionIds.getSessionId();
                }
                JSONObject jContent = new JSONObject();
                CachedResponse aDF0 = cache.getEntry(993);
                jContent = data.optJSONObject("");
                if (aDF0 != null) {
                    System.currentTimeMillis();
                }
                String sSNum;
                if (!data.optString("").isEmpty()) {
                    sSNum = data.optString("");
                } else {
                    sSNum = null;
                }
                Integer pstringReadingStartOffset;
                // The -1 default tells an absent value from a present one, so an explicit -1 in
                // the data is also treated as absent.
                if (data.optInt("", -1) != -1) {
                    pstringReadingStartOffset = data.optInt("");
                } else {
                    pstringReadingStartOffset = null;
                }

                try {
                    // Values already taken from the data win; the nested object only fills in what
                    // is still null, poType for the offset and the serial from its own field.
                    if (jContent != null && jContent.length() != 0) {
                        if (pstringReadingStartOffset == null && jContent.has("poType")) {
                            pstringReadingStartOffset = jContent.optInt("poType");
                        }
                        if (sSNum == null && jContent.has("")) {
                            sSNum = jContent.getString("");
                        }
                    }
                } catch (Exception ex2) {
                    ErrorLog.logError("onExecute", CardOperationRequest.class, ex2,
                            "could not retrieve CSN from latest card contents call, but it's ok");
                }

                // Reading the serial from the card needs a card connection and at least one
                // registered AID, and throws before connecting if either is missing.
                if (sSNum == null) {
                    if (po == null)
                        throw new Exception("no PO ready to perform a contingency Select App");

                    if (session.getAids().size() == 0)
                        throw new Exception("REQUEST_ORDER no AID. Have you called aidRegsiter?");
                    po.connect();
                    byte[] response = null;
                    // Only the first registered AID is used; the packet is a formatted length
                    // followed by the AID bytes as hex.
                    byte[] baAidIn = (byte[]) session.getAids().get(0);

                    // *** call the aid

                    String wrapPacket = "";
                    wrapPacket += String.format("", baAidIn.length);
                    wrapPacket += HexUtil.toHex(baAidIn);

                    response = po.transport.transceive(wrapPacket);
                    String sResponse = HexUtil.toHex(response);
                    if (sResponse.endsWith("")) {
                        // The length value comes from byte 3 plus 11 and is passed with 8 to
                        // HexUtil.toHexRange; for response[3] = 8 it is 19. Java bytes are signed,
                        // so 0x90 gives -112 + 11 = -101. Both switch arms make the same call.
                        int l = response[3]+11;
                        switch (mOperationTypeinRequest){
                            case 1: HexUtil.toHexRange(l, response, 8); break;
                            default: HexUtil.toHexRange(l, response, 8); break;
                        }

                    } else {
                        // The card is disconnected before the exception so the connection is not
                        // left open on a rejected reply.
                        po.disconnect();
                        throw new Exception("tried to get Serial Number with a selectApplication " +
                                "and what we had as a response was " +
                                ""
                                + HexUtil.toHex(response) + " ");
                    }
                    po.disconnect();
                }

                ConfigRequest svdServer = getSvdServer(UnsupportedRequests.class);
                NullChecks.assertIsNull(svdServer);
                interceptor.onCancel();
                if (pstringReadingStartOffset != null) {
                    pstringReadingStartOffset.intValue();
                }
                SessionIds.update(false);
                if (pstringReadingStartOffset != null) {
                    pstringReadingStartOffset.intValue();
                }
                throw new NullPointerException();
            }
            case 1: {
                // optString returns an empty string for a missing key, so an absent serial and an
                // empty one are handled the same way.
                String sSNum = data.optString("");
                JSONObject jContent = data.optJSONObject("");
                if (sSNum.isEmpty()) {
                    session.prepareSession();
                    SessionIds.getSessionId();
                }

                new JSONObject();
                // Entry 993 holds an earlier answer; its timestamp is compared with the current
                // time in milliseconds.
                CachedResponse aDF0 = cache.getEntry(993);
                JSONObject resp;
                // a cached answer younger than 30 minutes is returned as is
                if (aDF0 != null && System.currentTimeMillis() - aDF0.timestamp < 1800000L) {
                    // For example, an entry stored 10 minutes ago (600000 ms) is returned, while
                    // one stored 31 minutes ago (1860000 ms) is not; a null contents also falls
                    // through to a fresh request.
                    resp = aDF0.contents;
                    if (resp != null) {
                        return resp;
                    }
                }

                String sSN = null;

                // Both reads go through entry 973. If that entry is absent and jContent is still
                // empty, the second getEntry call throws, and the catch logs it and carries on
                // with the values it has.
                try {
                    if (cache.getEntry(973) != null) {
                        sSN = cache.getEntry(973).contents.getJSONObject("cardRecords").getString("");
                    } else {
                        sSN = null;
                    }
                    if (jContent == null || jContent.length() == 0) {
                        jContent = cache.getEntry(973).contents.getJSONObject("cardRecords");
                    }
                } catch (Exception ex2) {
                    ErrorLog.logError("onExecute", CardOperationRequest.class, ex2,
                            "could not retrieve CSN from latest card contents call, but it's ok");
                }

                // With no card records yet, transaction 973 is created from the transaction
                // factory and run directly on a one-flag request, and its cardRecords object is
                // used; the serial is then taken from po if it is still unknown.
                if (jContent == null || jContent.length() == 0) {
                    TransactionFactory d = this.factory.getTransactionFactory();
                    Transaction o = d.createTransaction(973, this.session, listener, po, factory);
                    JSONObject oo = new JSONObject();
                    oo.put("", true);
                    JSONObject oFirst = o.processResponse(oo);
                    jContent = oFirst.getJSONObject("cardRecords");
                    if (sSN == null) {
                        sSN = po.getSerialNumber();
                    }
                }

                // Same select-application fallback as in operation 2, but here the extracted hex
                // range becomes the serial sent to the server.
                if (sSN == null) {
                    if (po == null)
                        throw new Exception("no PO ready to perform a contingency Select App");

                    if (session.getAids().size() == 0)
                        throw new Exception("REQUEST_ORDER no AID. Have you called aidRegsiter?");
                    po.connect();
                    byte[] response = null;
                    byte[] baAidIn = (byte[]) session.getAids().get(0);

                    // *** call the aid

                    String wrapPacket = "";
                    wrapPacket += String.format("", baAidIn.length);
                    wrapPacket += HexUtil.toHex(baAidIn);

                    response = po.transport.transceive(wrapPacket);
                    String sResponse = HexUtil.toHex(response);
                    if (sResponse.endsWith("")) {
                        int l = response[3]+11;
                        switch (mOperationTypeinRequest){
                            case 1: sSN = HexUtil.toHexRange(l, response, 8); break;
                            default:sSN = HexUtil.toHexRange(l, response, 8);break;
                        }

                    } else {
                        po.disconnect();
                        throw new Exception("tried to get Serial Number with a selectApplication " +
                                "and what we had as a response was " +
                                ""
                                + HexUtil.toHex(response) + " ");
                    }
                    po.disconnect();
                }

                ConfigRequest svdServer = getSvdServer(CalypsoRequests.class);
                interceptor.onCancel();
                // Request code 203 carries the serial and the card records. Only status 303 is
                // returned to the caller; 399 goes through handleServerError, 390 raises
                // NO_OPERATION, and anything else is a DEVELOPER_PB failure.
                resp = svdServer.sendRequest(svdServer.buildRequest(203, 1)
                        .put(bv1.d(""), sSN)
                        .put(bv1.d(""), jContent));
                if (resp.getInt(bv1.d("")) != 303) {
                    if (resp.getInt(bv1.d("")) == 399) {
                        handleServerError(resp, null);
                        throw new RuntimeException();
                    }
                    if (resp.getInt(bv1.d("")) == 390) {
                        throw new Exception("NO_OPERATION : no pending operation in server");
                    }
                    throw new Exception("DEVELOPER_PB: incoherent answer to operation request: " + resp + " ");
                }
                // One field is removed, and a second only if present, before the reply goes back
                // to the caller.
                resp.remove(bv1.d(""));
                if (resp.has(bv1.d(""))) {
                    resp.remove(bv1.d(""));
                }
                return resp;
            }
            case 3: {
                // Payment info uses code 205 with the data's id or the session id; status 304
                // returns the nested object, or an empty one when the reply lacks it.
                String sSNum = data.optString("");
                if (sSNum.isEmpty()) {
                    session.prepareSession();
                    sSNum = SessionIds.getSessionId();
                }

                JSONObject jResponse = new JSONObject();
                ConfigRequest svdServer = getSvdServer(CalypsoRequests.class);
                interceptor.onCancel();
                JSONObject rahmen = svdServer.buildRequest(205, 1)
                        .put(bv1.d(""), sSNum);

                JSONObject resp = svdServer.sendRequest(rahmen);
                if (resp.getInt(bv1.d("")) == 304) {
                    return resp.has(bv1.d("")) ? resp.getJSONObject(bv1.d("")) : new JSONObject();
                }
                if (resp.getInt(bv1.d("")) == 399) {
                    handleServerError(resp, null);
                    throw new RuntimeException();
                }
                throw new Exception("DEVELOPER_PB: incoherent answer to payment info request: " + resp + " ");
            }

            case 4:
                throw new Exception("Stub.");


            case 5: {
                // cartId has no fallback, so an absent one is sent as an empty string; clientId
                // falls back to the session id.
                String sCartId = data.optString("cartId");
                String sClientId = data.optString("clientId");
                if (sClientId.isEmpty()) {
                    session.prepareSession();
                    sClientId = SessionIds.getSessionId();
                }
                ConfigRequest svdServer = getSvdServer(CalypsoRequests.class);
                interceptor.onCancel();
                JSONObject rahmen = svdServer.buildRequest(217, 1)
                        .put(bv1.d(""), sClientId)
                        .put(bv1.d(""), sCartId);

                JSONObject resp = svdServer.sendRequest(rahmen);
                JSONObject result = new JSONObject();
                // Status 390 yields an empty result object, and no field of the reply is passed
                // on.
                if (resp.getInt(bv1.d("")) == 390) {
                    return result;
                }
                if (resp.getInt(bv1.d("")) == 399) {
                    handleServerError(resp, null);
                    throw new RuntimeException();
                }
                throw new Exception("DEVELOPER_PB: incoherent answer to payment lastPayment request: " + resp + " ");
            }

            case 6: {
                JSONObject jResult = new JSONObject();
                String sCardId = data.optString("");
                String sEmail = data.optString("");

                // At least one of the two identifiers must be non-empty.
                if (sCardId.isEmpty() && sEmail.isEmpty()){
                    throw new Exception("INCORRECT_PARAMETERS serial and purchase id cannot both be null or empty.");
                }
                ConfigRequest svdServer = getSvdServer(CalypsoRequests.class);
                interceptor.onCancel();
                // Empty identifiers are put as null, which removes that key in org.json, so only
                // the given ones are sent, next to a constant 1. Status 390 returns an empty
                // object.
                JSONObject rahmen = svdServer.buildRequest(211, 1)
                        .put(bv1.d(""), 1)
                        .put(bv1.d(""), sCardId.isEmpty()?null:sCardId)
                        .put(bv1.d(""), sEmail.isEmpty()?null:sEmail);

                JSONObject resp = svdServer.sendRequest(rahmen);
                int apiStatus = resp.getInt(bv1.d(""));
                if (apiStatus != 390) {
                    if (apiStatus == 399) {
                        handleServerError(resp, null);
                        throw new RuntimeException();
                    } else
                        throw new Exception("DEVELOPER_PB: incoherent answer to client_auth request: " + resp + ". Server does not behave as per specification. ");
                }
                return jResult;
            }

            case 7: {
                String sSNum = data.optString("");
                if (sSNum.isEmpty()) {
                    session.prepareSession();
                    sSNum = SessionIds.getSessionId();
                }

                JSONObject jResponse = new JSONObject();
                ConfigRequest svdServer = getSvdServer(CalypsoRequests.class);
                interceptor.onCancel();
                // Code 215 with the data's id or the session id; status 390 yields an empty
                // object.
                JSONObject rahmen = svdServer.buildRequest(215, 1)
                        .put(bv1.d(""), sSNum);

                JSONObject resp = svdServer.sendRequest(rahmen);
                if (resp.getInt(bv1.d("")) == 390) {
                    return new JSONObject();
                }
                if (resp.getInt(bv1.d("")) == 399) {
                    handleServerError(resp, null);
                    throw new RuntimeException();
                }
                throw new Exception("DEVELOPER_PB: incoherent answer to payment info request: " + resp + " ");
            }
            case 8: {
                String sClientId = data.optString("clientId");
                if (sClientId.isEmpty()) {
                    session.prepareSession();
                    sClientId = SessionIds.getSessionId();
                }
                ConfigRequest svdServer = getSvdServer(CalypsoRequests.class);
                interceptor.onCancel();
                // email, message and optionalData are read with the throwing getters, so data
                // missing any of them fails with a JSONException before anything is sent.
                String email = data.getString("email");
                String message = data.getString("message");
                JSONObject optionalData = data.getJSONObject("optionalData");
                JSONObject rahmen = svdServer.buildRequest(204, 1)
                        .put(bv1.d(""), email)
                        .put(bv1.d(""), message);

                // Each optionalData entry is copied to the top level of the request, and a key
                // that matches one already set overwrites it.
                Iterator<String>keys = optionalData.keys();
                while (keys.hasNext()){
                    String key = keys.next();
                    rahmen.put(key, optionalData.get(key));
                }

                JSONObject resp = svdServer.sendRequest(rahmen);

                // Status 390 reports success. Status 399 becomes a NetworkException of type
                // SERVER_ERROR carrying the reply's error code, without going through
                // handleServerError.
                if (resp.getInt(bv1.d("")) == 390) {
                    return new JSONObject().put("success", true);
                }
                if (resp.getInt(bv1.d("")) == 399) {
                    int errorCode = resp.getInt(bv1.d(""));
                    String errorMessage = b80.s("SVD_ERROR error ", errorCode, " ");
                    throw new NetworkException(NetworkErrorType.SERVER_ERROR, errorCode, errorMessage);
                }
                throw new Exception("DEVELOPER_PB: incoherent answer to support request: " + resp + " ");
            }
            case 9: {
                JSONObject jResult = new JSONObject();
                long maxTimeStamp = data.optLong("");
                long minTimeStamp = data.optLong("");
                ConfigRequest svdServer = getSvdServer(CalypsoRequests.class);
                interceptor.onCancel();
                // Unlike the other branches, this one calls prepareSession and takes a new session
                // id on every run, with no id read from the data.
                session.prepareSession();
                String sessionId = SessionIds.getSessionId();
                JSONObject rahmen = svdServer.buildRequest(210, 1)
                        .put(bv1.d(""), 1)
                        .put(bv1.d(""), sessionId);

                // optLong yields 0 for an absent key, and each bound is added only when positive,
                // so 0 or a negative value leaves that bound out of the request.
                if (maxTimeStamp > 0) {
                    rahmen.put(bv1.d(""), maxTimeStamp);
                }

                if (minTimeStamp > 0) {
                    rahmen.put(bv1.d(""), minTimeStamp);
                }

                JSONObject resp = svdServer.sendRequest(rahmen);
                int apiStatus = resp.getInt(bv1.d(""));
                // Status 390 is success; 399 raises a NetworkException with the reply's error
                // code; anything else is a DEVELOPER_PB failure.
                if (apiStatus != 390) {
                    if (apiStatus != 399) {
                        throw new Exception("DEVELOPER_PB: incoherent answer to client_auth request: " + resp + ". Server does not behave as per specification. ");
                    }
                    int errorCode = resp.getInt(bv1.d(""));
                    String errorMessage = b80.s("SVD_ERROR error ", errorCode, " ");
                    throw new NetworkException(NetworkErrorType.SERVER_ERROR, errorCode, errorMessage);
                }
                jResult.put("success",true);
                return jResult;
            }
            case 10: {
            JSONObject jResult = new JSONObject();
            // Both inputs use the throwing getters, so a missing session id or flag fails with a
            // JSONException before the server lookup.
            String sSessionId = data.getString("");
            boolean isMultiLine = data.getBoolean("");


            ConfigRequest svdServer = getSvdServer(UnsupportedRequests.class);
            NullChecks.assertIsNull(svdServer);
            interceptor.onCancel();
            throw new NullPointerException();
            }
            case 11: {
            String sSNum = data.optString("");
            if (sSNum.isEmpty()) {
                session.prepareSession();
                sSNum = SessionIds.getSessionId();
            }

            JSONObject jResponse = new JSONObject();
            ConfigRequest svdServer = getSvdServer(CalypsoRequests.class);
            interceptor.onCancel();
            // Code 206 without a cart count: putting null removes the cartCount key from the
            // request.
            JSONObject rahmen = svdServer.buildRequest(206, 1)
                    .put(bv1.d(""), sSNum)
                    .put("cartCount", null);

            JSONObject resp = svdServer.sendRequest(rahmen);
            // On status 305 the status field is removed and the rest of the reply is returned.
            if (resp.getInt(bv1.d("")) == 305) {
                resp.remove(bv1.d(""));
                return resp;
            }
            if (resp.getInt(bv1.d("")) == 399) {
                handleServerError(resp, null);
                throw new RuntimeException();
            }
            throw new Exception("DEVELOPER_PB: incoherent answer to purchase history request: " + resp + " ");
            }
            default: {
            // Any type without its own case asks for the last payment, with code 206 and cartCount
            // 1; the id comes from clientId or the session.
            String sSNum = data.optString("clientId");
            if (sSNum.isEmpty()) {
                session.prepareSession();
                sSNum = SessionIds.getSessionId();
            }

            ConfigRequest svdServer = getSvdServer(CalypsoRequests.class);
            interceptor.onCancel();
            JSONObject rahmen = svdServer.buildRequest(206, 1)
                    .put(bv1.d(""), sSNum)
                    .put("cartCount", 1);
            JSONObject resp = svdServer.sendRequest(rahmen);
            JSONObject result = new JSONObject();
            // The reply must have status 305 and carry the list; a 305 without the list is handled
            // like any other unexpected status.
            if (resp.getInt(bv1.d("")) != 305 ||
                    !resp.has(bv1.d(""))) {
                if (resp.getInt(bv1.d("")) == 399) {
                    handleServerError(resp, null);
                    throw new RuntimeException();
                } else
                    throw new Exception("DEVELOPER_PB: incoherent answer to payment lastPayment request: " + resp + " ");
            } else {
                // Only the first list entry is used, copying one of its strings and one nested
                // object into the result; an empty list yields purchaseInfo NO_LAST_PAYMENT.
                if (resp.getJSONArray(bv1.d("")).length() > 0)
                {
                    JSONObject o = resp.getJSONArray(bv1.d("")).getJSONObject(0);
                    result.put(bv1.d(""), o.getString(bv1.d("")));
                    result.put("", o.getJSONObject(""));
                }
                else
                    result.put("purchaseInfo","NO_LAST_PAYMENT");

                return result;
            }
            }
        }
    }

    /**
     * Nothing to release here: the branches that open the card connection also close it.
     */
    @Override
    public final void finishTransaction() {
    }

}
