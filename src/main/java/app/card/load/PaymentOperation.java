/*
 * Runs card-payment and client-authentication exchanges with a Calypso back end, and
 * processResponse picks the exchange from the mode set at construction. Most server branches
 * follow the same order: check the caller's JSON input, cancel the current specialization, release
 * the card context, fetch the session id, and send a request through a CalypsoRequests server. The
 * reply's status code is then mapped to an answer: 399 goes to handleServerError and an unexpected
 * code raises a DEVELOPER_PB exception. Purchase branches need an earlier purchase offer cached in
 * Transaction.sharedCache under 990, and the auth-confirm branch needs an entry under 1000.
 * Payment sequence numbers persist in SecurePrefs under "seqId", and payment URLs go through
 * validatePaymentUrl before they are returned.
 */
package app.card.load;

import android.util.Base64;

import app.card.ui.BookingStateHolder;
import app.errors.NetworkErrorType;
import app.injection.InlineHelpersKt;
import app.transaction.CalypsoRequests;
import app.transaction.SessionIds;
import app.transaction.Transaction;
import app.transaction.TransactionSpecialization;
import app.util4.ErrorLog;
import app.util4.HexUtil;
import app.util4.SecurePrefs;
import app.ccm.request.RequestCallback;
import ccm.spirtech.calypsocardmanager.ValidationException;
import ccm.spirtech.calypsocardmanager.back.cardprocessing.exceptions.NetworkException;

import com.google.android.gms.internal.ads.bv1;

import prefs.PrefsEditor;

import paymentserver.TransactionServer;

import cardcontext.CardContext;

import cardconnection.CardConnection;

import requestlifecycle.RequestLifecycle;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PaymentOperation extends SessionOperation {
    /**
     * Selects the branch of processResponse. Mode 0 routes a purchase to a new instance in mode 2
     * or 9, modes 1 to 8 each have their own case, and any other value, 9 included, takes the
     * default cart-payment path. The field is final, so mode 0 builds new instances rather than
     * switching its own mode.
     */
    public final int mode;

    /**
     * The super call takes its arguments in a different order from this constructor, with callback
     * and cardConnection before requestLifecycle. dataNumber is passed through unchanged, and mode
     * 0 passes an empty array when it builds its child operations.
     */
    public PaymentOperation(int transactionType,
                     CardContext cardContext, RequestLifecycle requestLifecycle, RequestCallback callback,
                     CardConnection cardConnection, Object[] dataNumber,int mode) {
        super(transactionType, cardContext, callback,cardConnection, requestLifecycle, dataNumber);
        this.mode = mode;
    }

    /**
     * Left empty; all work for this operation happens in processResponse.
     */
    @Override
    public final void startTransaction() {
    }

    /**
     * Also empty; the branches of processResponse that connect to the card disconnect it
     * themselves.
     */
    @Override
    public final void finishTransaction() {

    }

    // A payment URL must be https and point to one of the accepted hosts
    public static void validatePaymentUrl(String test) throws NetworkException {
        // ok starts false and is set only when every check passes, so any failed step, including
        // an unparsable URI, ends in the NetworkException with code 4000.
        boolean ok = false;
        if( test.startsWith( "https://") ) {
            int start = test.indexOf( "https://");
            start += 8;
            int end = test.indexOf( "/", start );
            if ( end != -1 ) {
                // The host is read again through java.net.URI instead of from the substring
                // between start and end, so URI parsing strips user info and port, and hostOf
                // lowercases the result.
                String domain = hostOf(test);
                // Matching is by exact host or dotted suffix (see isAcceptedHost); for example
                // "shop.pay-beta.example" is accepted through pay-beta.example.
                if ( domain != null && ( isAcceptedHost( domain, "pay-alpha.example") || isAcceptedHost( domain, "") || isAcceptedHost( domain, "pay-beta.example") || isAcceptedHost( domain, "pay-gamma.example"))) ok = true;
            }
        }
        if ( ! ok ) throw new NetworkException(NetworkErrorType.SERVER_ERROR, 4000, "MESSAGE_ERROR: paymentUrl is not valid" );
    }

    private static String hostOf(String url) {
        try {
            String host = new URI(url).getHost();
            return host == null ? null : host.toLowerCase(Locale.ROOT);
        } catch (URISyntaxException e) {
            return null;
        }
    }

    private static boolean isAcceptedHost(String domain, String host) {
        // An empty accepted host matches nothing; without this check the suffix would be just "."
        // and any domain ending in a dot would pass.
        if ( host.isEmpty() ) return false;
        String expected = host.toLowerCase(Locale.ROOT);
        // The leading dot in the suffix test means "evilpay-beta.example" does not match
        // pay-beta.example while "a.pay-beta.example" does. domain is already lowercase from
        // hostOf, so only the expected host is lowered here.
        return domain.equals(expected) || domain.endsWith("." + expected);
    }

    /**
     * Builds a new array of product objects holding only the listed keys. productId, quantity and
     * price are required integers, payMethod defaults to 0, and the other keys are copied only
     * when present: ticketSn as a string, content as an object, the rest as integers. Any
     * exception is logged and stops the loop, whether it comes from a missing required key, a
     * non-object element or a null tab. The result then keeps only the items converted before the
     * failure, so a three-item array whose second item lacks price yields one item.
     */
    public static JSONArray cleanProductsWithExtras(JSONArray tab) {
        JSONArray array = new JSONArray();
        try {
            for(int i = 0; i < tab.length(); ++i) {
                JSONObject pi = tab.getJSONObject(i);
                JSONObject o = new JSONObject();
                // getInt throws for the first three keys, while optInt yields 0 for a value that
                // cannot be read as a number.
                o.put("productId", pi.getInt("productId")).put("quantity", pi.getInt("quantity")).put("price", pi.getInt("price")).put("payMethod", pi.optInt("payMethod"));
                if ( pi.has( "saleIndex")) o.put( "saleIndex", pi.optInt("saleIndex"));
                if ( pi.has( "origin")) o.put( "origin", pi.optInt("origin"));
                if ( pi.has( "destination")) o.put("destination", pi.optInt("destination"));
                if ( pi.has( "zones")) o.put("zones", pi.optInt("zones"));
                if ( pi.has( "startDate")) o.put("startDate", pi.optInt("startDate"));
                if ( pi.has( "poType")) o.put("poType", pi.optInt("poType"));
                if ( pi.has( "ticketSn")) o.put("ticketSn", pi.optString("ticketSn"));
                // optJSONObject yields null for a non-object value, and org.json's put with null
                // removes the key, so such content is left out.
                if ( pi.has( "content")) o.put("content", pi.optJSONObject("content"));
                array.put( o );
            }
        } catch (Exception e) {
            ErrorLog.logError( "cleanProducts", PaymentOperation.class, e, "");
        }
        return array;
    }

    /**
     * Same conversion as cleanProductsWithExtras but with a smaller optional set: origin,
     * destination, zones and startDate. saleIndex, poType, ticketSn and content are dropped. The
     * mode-2 purchase requests send this form, and the same partial-result-on-error rule applies.
     */
    public static JSONArray cleanProducts(JSONArray tab) {
        JSONArray array = new JSONArray();
        try {
            for(int i = 0; i < tab.length(); ++i) {
                JSONObject pi = tab.getJSONObject(i);
                JSONObject o = new JSONObject();
                o.put("productId", pi.getInt("productId")).put("quantity", pi.getInt("quantity")).put("price", pi.getInt("price")).put("payMethod", pi.optInt("payMethod"));
                if ( pi.has( "origin")) o.put( "origin", pi.optInt("origin"));
                if ( pi.has( "destination")) o.put("destination", pi.optInt("destination"));
                if ( pi.has( "zones")) o.put("zones", pi.optInt("zones"));
                if ( pi.has( "startDate")) o.put("startDate", pi.optInt("startDate"));
                array.put( o );
            }
        } catch (Exception e) {
            ErrorLog.logError( "cleanProducts", PaymentOperation.class, e, "");
        }
        return array;
    }

    // Runs the server exchange selected by mode
    @Override
    public final JSONObject processResponse(JSONObject response) throws Exception {
        // Each case assigns answer before use; cases that delegate or throw return without it.
        JSONObject answer;
        // Both values are taken once on entry. Later cancel calls use either this copy or the
        // specialization field directly.
        TransactionSpecialization svdServer = specialization;
        CardContext context = cardContext;
        switch(mode)
        {
            // A fresh mode-2 operation handles a single-offer payment and a fresh mode-9 operation
            // takes the default cart path. Both share this instance's context, callback,
            // connection and lifecycle, and both are built before the checks, but only one runs.
            case 0:
                answer = new JSONObject();
                PaymentOperation spiPayment = new PaymentOperation(transactionType, cardContext, lifecycle, callback, cardConnection, new Object[]{}, 2);
                PaymentOperation cartPayment = new PaymentOperation(transactionType, cardContext, lifecycle, callback, cardConnection, new Object[]{}, 9);
                CachedResponse cached = Transaction.sharedCache.get(990);
                // A purchase offer from an earlier call must be cached under 990 with both
                // response and contents set; otherwise the call is out of order.
                if ( cached == null || cached.response == null || cached.contents == null ) throw new Exception("CALL_ORDER: trying to call a purchasePayment, but no valid purchaseOffer has been made");
                JSONObject purchaseOffer = cached.contents.optJSONObject("");
                JSONArray cart = response.getJSONArray("");
                if (cart.length() == 0) throw new Exception("INCORRECT_PARAMETERS: cart is empty");
                // The cart path is taken when the cached contents hold no offer object or when the
                // first cart item carries poType. For example, a cart whose first item has
                // productId, quantity, price and poType goes to mode 9 even when an offer exists.
                if ( purchaseOffer == null || (cart.optJSONObject(0).has( "poType")) ) {
                   return cartPayment.processResponse( response );
                }
                else {
                    return spiPayment.processResponse( response );
                }
            // Confirms an authentication started earlier. The start must be cached under 1000 with
            // no error, and the caller's input must carry the SMS code.
            case 1:
                answer = new JSONObject();
                cached = Transaction.sharedCache.get(1000);
                if ( cached == null ) throw new Exception("REQUEST_ORDER: a successful authStart should have been done prior authConfirm (it was not done at all)");
                if ( cached.error != null ) throw new Exception("REQUEST_ORDER: a successful authStart should have been done prior authConfirm (it was not successful)");
                // Both input checks are logged and rethrown as INCORRECT_PARAMETERS with the inner
                // message.
                try {
                    if (response == null)
                        throw new Exception("transaction data null");
                    if (!response.has(""))
                        throw new Exception("transaction data lacking sms code");
                } catch (Exception e) {
                    ErrorLog.logError( "checkingTransactionData", PaymentOperation.class, e, "");
                    throw new Exception("INCORRECT_PARAMETERS: " + e.getMessage());
                }
                // A client key is created on first use and reused afterwards; it goes into the
                // check request together with the SMS code.
                if ( getSession().getClientKey() == null || getSession().getClientKey().isEmpty() )
                {
                    getSession().createClientKey();
                }
                // Phone and email come from the authentication object saved by the start step, not
                // from this call's input. optString gives an empty string when either is missing.
                JSONObject authentication = cached.contents.getJSONObject( "" ).getJSONObject("authentication");
                String phone = authentication.optString("phone");
                String email = authentication.optString("email");
                String smsCode = response.getString("");
                CalypsoRequests calServer = getSvdServer(CalypsoRequests.class);
                // The specialization is cancelled and the card context released before the session
                // id is fetched and the request sent, the same order used by the other server
                // branches.
                svdServer.onCancel();
                context.release();
                JSONObject clientAuth = calServer.buildCheckRequest( 1, SessionIds.getSessionId(), phone, email, smsCode, getSession().getClientKey() );
                // 390 is the success code here. resellerId falls back to "0" when the server omits
                // it, and a missing additionalInfo leaves that key out because put with null
                // removes it.
                switch( clientAuth.getInt(bv1.d("") ) )
                {
                    case 390:
                        answer.put( "HACK_RESELLER_ID", clientAuth.optString( "resellerId", "0") );
                        answer.put("additionalInfo", clientAuth.optJSONObject( "additionalInfo" ));
                        break;
                    case 399:
                        handleServerError( clientAuth, null );
                        throw null; // handleServerError never returns normally
                    default:
                        throw new Exception("DEVELOPER_PB: incoherent answer to client_auth request: " + clientAuth + ". Server does not behave as per specification. ");
                }
                return answer;
            // Pays for a single offer by sending the cached offer contents back with the cleaned
            // cart. The request kind is chosen in this order: server auth info if present, then
            // TRUSTED_UNSIGNED_PAYMENT, then TRUSTED_SIGNED_PAYMENT, then a normal card payment.
            case 2:
                cached = Transaction.sharedCache.get(990);
                if ( cached == null || cached.response == null || cached.contents == null ) throw new Exception("CALL_ORDER: trying to call a purchasePayment, but no valid purchaseOffer has been made");
                answer = new JSONObject();
                JSONObject contents = cached.contents.optJSONObject("");
                // A failure to read the session is logged and leaves sessionState null, which in
                // the signed path leaves hwSignature null.
                BookingStateHolder sessionState = null;
                try {
                    sessionState = getSession();
                } catch (Exception e) {
                    ErrorLog.logError("onExecute", PaymentOperation.class, e, "");
                }
                // getBoolean and getJSONArray throw when their field is missing, while the opt
                // reads fall back to defaults, NORMAL_PAYMENT for the pay method.
                boolean ticketOnly = response.getBoolean("");
                boolean forceOnline = response.getBoolean("");
                JSONArray cartProducts = response.getJSONArray("");
                int saleIndex = response.optInt("", 0);
                String serverPayMethod = response.optString("", "NORMAL_PAYMENT");
                JSONObject ticketsInfo = new JSONObject();
                // ticketsInfo stays an empty object when absent, so poType and ticketSn stay null
                // and are passed as null to the request builders.
                if ( response.has( "") ) ticketsInfo = response.optJSONObject("");
                Integer poType = null;
                if ( ticketsInfo.has("poType") ) poType = ticketsInfo.optInt("poType");
                String ticketSn = null;
                if ( ticketsInfo.has("ticketSn") ) ticketSn = ticketsInfo.optString("ticketSn");

                JSONObject serverAuthInfo = response.optJSONObject( "");
                JSONObject terminalInfo = response.optJSONObject( "terminal");
                String paymentType = response.optString( "" );
                Integer paymentSeqNo = null;
                if ( response.has( "") ) paymentSeqNo = response.optInt("" );

                // Every payment takes the next stored sequence number
                SecurePrefs cryptedPrefs = SecurePrefs.instance;
                // The counter is read, incremented and committed before any check below, so a call
                // rejected for an empty cart or missing contents still advances it. For example, a
                // stored 41 becomes 42, and 42 is the value the signed path uses. If reading
                // fails, the counter restarts at 1.
                int storedSeqId = 0;
                try {
                    storedSeqId = cryptedPrefs.prefs.getInt( "seqId", 0 );
                } catch (Exception e) {
                    // start from 0
                }
                int seqId = storedSeqId + 1;
                PrefsEditor seqEditor = (PrefsEditor) SecurePrefs.instance.prefs.edit();
                seqEditor.putInt( "seqId", seqId );
                seqEditor.commit();

                // The cart needs at least one item, and the cached offer must have contents.
                if ( cartProducts.length() < 1 ) throw new Exception("INCORRECT_PARAMETERS: for now, purchasePayment only support 1 item at the time");
                if ( contents == null ) throw new ValidationException("no contents of card available, have you called purchaseOffer (with contents ofc) ?");
                JSONObject purchase;
                // Server auth info takes priority over the pay method: its request kind is 6 and
                // it carries that info, while the other builder calls pass null in that slot.
                if ( serverAuthInfo != null )
                {
                    calServer = getSvdServer( CalypsoRequests.class );
                    specialization.onCancel();
                    context.release();
                    purchase = calServer.buildTransactionRequest(1, SessionIds.getSessionId(), 6, null, forceOnline, cleanProducts(cartProducts), contents, poType, ticketSn, serverAuthInfo, paymentType, terminalInfo );
                }
                else if ( serverPayMethod.equals( "TRUSTED_UNSIGNED_PAYMENT") )
                {
                    calServer = getSvdServer( CalypsoRequests.class );
                    specialization.onCancel();
                    context.release();
                    purchase = calServer.buildTransactionRequest(1, SessionIds.getSessionId(), 4, null, forceOnline, cleanProducts(cartProducts), contents, poType, ticketSn, null, paymentType, terminalInfo);
                }
                else if ( serverPayMethod.equals( "TRUSTED_SIGNED_PAYMENT") )
                {
                    calServer = getSvdServer( CalypsoRequests.class );
                    specialization.onCancel();
                    context.release();

                    // The signed request is built by hand with request code 202 and kind 5 instead
                    // of through buildTransactionRequest. signedContent is the Base64, without
                    // line wraps, of a UTF-8 JSON object holding the cleaned products and this
                    // call's sequence number.
                    String sessionId = SessionIds.getSessionId();
                    JSONArray products = cleanProducts(cartProducts);
                    String signedContent = null;
                    String hwSignature = null;
                    Integer signedSeqId = seqId;
                    if ( signedSeqId != null )
                    {
                        signedContent = Base64.encodeToString(new JSONObject()
                                .put(bv1.d(""), products)
                                .put(bv1.d(""), signedSeqId)
                                .put(bv1.d(""), products).toString()
                                .getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
                        // hwSignature is set only when the session was read.
                        if ( sessionState != null )
                            hwSignature = "";
                    }

                    JSONObject requestObject = calServer.createRequest(202, 1).put(bv1.d(""), sessionId).put(bv1.d(""), 5).put(bv1.d(""), poType).put(bv1.d(""), ticketSn);
                    requestObject.put(bv1.d(""), contents).put(bv1.d(""), paymentSeqNo);
                    requestObject.put(bv1.d(""), signedContent).put(bv1.d(""), hwSignature);
                    // A non-zero poType drops one field from the request; a null or zero poType
                    // keeps it.
                    if (poType != null && poType != 0)
                        requestObject.remove(bv1.d(""));
                    // Terminal info is added only when the caller supplied it.
                    if ( terminalInfo != null )
                        requestObject.put(bv1.d(""), terminalInfo);

                    purchase = calServer.sendRequest( requestObject );
                }
                else
                {
                    calServer = getSvdServer( CalypsoRequests.class );
                    specialization.onCancel();
                    // A normal payment with ticketOnly false is kind 2. A 302 reply leads to a
                    // follow-up kind 3 request carrying a string from the server3ds object of that
                    // reply.
                    if (!ticketOnly) {
                        context.release();
                        purchase = calServer.buildTransactionRequest(1, SessionIds.getSessionId(), 2, null, forceOnline, cleanProducts(cartProducts), contents, poType, ticketSn, null, paymentType, terminalInfo);
                        if (purchase.getInt(bv1.d("")) == 302) {
                            if (purchase.has(bv1.d("")) || !purchase.has(bv1.d(""))) {
                                JSONObject server3ds = purchase.getJSONObject(bv1.d(""));
                                calServer = getSvdServer( CalypsoRequests.class );
                                specialization.onCancel();
                                context.release();
                                purchase = calServer.buildTransactionRequest(1, SessionIds.getSessionId(), 3, server3ds.getString(bv1.d("")), forceOnline, cleanProducts(cartProducts), contents, poType, ticketSn, null, paymentType, terminalInfo);
                            } else {
                                validatePaymentUrl(purchase.getString(bv1.d("")));
                            }
                        }
                    }
                    else {
                        // With ticketOnly true the request is kind 1, and the redirect handling
                        // above is skipped.
                        context.release();
                        purchase = calServer.buildTransactionRequest(1, SessionIds.getSessionId(), 1, null, forceOnline, cleanProducts(cartProducts), contents, poType, ticketSn, null, paymentType, terminalInfo);
                    }
                }

                // The final reply is mapped by code. 302 yields result and a validated paymentUrl,
                // each only when present, and a URL that fails validation throws before anything
                // is returned. 303 returns a copy of the reply with result 99 and an empty
                // paymentUrl, minus the network entry and one other field. 399 goes to
                // handleServerError, and any other code is a DEVELOPER_PB error.
                if ( purchase.getInt( bv1.d("") ) == 302 )
                {
                    answer = new JSONObject();
                    if ( purchase.has(bv1.d("")) ) answer.put("result", purchase.getInt(bv1.d("")));
                    if ( purchase.has(bv1.d("")) ) {
                        validatePaymentUrl(purchase.getString(bv1.d("")));
                        answer.put("paymentUrl", purchase.getString(bv1.d("")));
                    }
                }
                else if ( purchase.getInt( bv1.d("") ) == 303 )
                {
                    // The copy is made through toString, so removing keys from answer leaves
                    // purchase unchanged.
                    answer = new JSONObject(purchase.toString());
                    answer.put("result", 99).put("paymentUrl", "");
                    answer.remove("");
                    answer.remove("network");
                }
                else if ( purchase.getInt( bv1.d("") ) == 399 )
                {
                    handleServerError( purchase, null );
                    throw null; // handleServerError never returns normally
                }
                else
                    throw new Exception("DEVELOPER_PB: incoherent answer to purchase request: " + purchase + " ");
                return answer;
            // Either forgets the stored authentication or runs the client check again. The input
            // must hold a client-card object, and both input checks are reported as
            // INCORRECT_PARAMETERS.
            case 3:
                answer = new JSONObject();
                try {
                    if (response == null)
                        throw new Exception("transaction data null");
                    if (!response.has(""))
                        throw new Exception("");
                    JSONObject clientCard = response.getJSONObject("");
                    if ( clientCard.has("authentication") )
                    {
                        JSONObject authenticationInfo = clientCard.getJSONObject("authentication");
                    }
                } catch (Exception e) {
                    ErrorLog.logError( "checkingTransactionData", PaymentOperation.class, e, "");
                    throw new Exception("INCORRECT_PARAMETERS: " + e.getMessage());
                }
                // Drop the stored authentication when asked to
                if ( response.has( "") && response.optJSONObject("").has("discardAuthentication") && response.optJSONObject("").optBoolean( "discardAuthentication" ) )
                {
                    // Releases the card context, overwrites the stored values in SecurePrefs,
                    // drops the cached session id and nulls the session's auth data and metadata.
                    // The answer stays empty.
                    context.release();
                    SecurePrefs.instance.putString("", "nothing");
                    SessionIds.sessionId = null;
                    BookingStateHolder currentState = getSession();
                    SecurePrefs.instance.putString( "", "");
                    SecurePrefs.instance.putString( "", "");
                    currentState.authData = null;
                    currentState.authMetadata = null;
                }
                else // otherwise authenticate the client again
                {
                    // Same first-use client key rule as mode 1, although this check does not send
                    // the key.
                    if ( getSession().getClientKey() == null || getSession().getClientKey().isEmpty() )
                    {
                        getSession().createClientKey();
                    }

                    JSONObject clientCard = response.getJSONObject( "" );
                    authentication = clientCard.getJSONObject("authentication");

                    phone = authentication.optString("phone");
                    email = authentication.optString("email");
                    // A clientId from the input is preferred. When it is absent the context is
                    // released and the session id is used instead, so the release happens only on
                    // that path.
                    String clientID = response.optString("clientId");
                    if ( clientID.isEmpty() )
                    {
                        context.release();
                        clientID = SessionIds.getSessionId();
                    }
                    calServer = getSvdServer( CalypsoRequests.class );
                    svdServer.onCancel();
                    // The check carries phone and email only, with no SMS code and no client key.
                    // A 390 reply sets one boolean to true in the answer.
                    clientAuth = calServer.buildCheckRequest(1, clientID, phone, email, null, null );
                    switch( clientAuth.getInt(bv1.d("") ) )
                    {
                        case 390:
                            answer.put(new String( Base64.decode("", Base64.NO_WRAP), "UTF-8" ), true);
                            break;
                        case 399:
                            handleServerError( clientAuth, null );
                            throw null; // handleServerError never returns normally
                        default:
                            throw new Exception("DEVELOPER_PB: incoherent answer to client_auth request: " + clientAuth + ". Server does not behave as per specification. ");
                    }
                }
                return answer;
            // Sends encrypted request kind 4 with the session. 390 means success, and the answer
            // stays empty.
            case 4:
                answer = new JSONObject();

                calServer = getSvdServer( CalypsoRequests.class );
                svdServer.onCancel();
                context.release();

                JSONObject clientAuthentication = calServer.buildEncryptedRequest( 1, SessionIds.getSessionId(), 4, null, null, getSession() );
                switch( clientAuthentication.getInt(bv1.d("") ) )
                {
                    case 390:
                        break;
                    case 399:
                        handleServerError( clientAuthentication, null );
                        throw null; // handleServerError never returns normally
                    default:
                        throw new Exception("DEVELOPER_PB: incoherent answer : " + clientAuthentication + ". Server does not behave as per specification. ");
                }
                return answer;
            // Encrypted request kind 5 lists cards. Only 306 counts as success, and the reply's
            // array is returned under "cards".
            case 5:
                answer = new JSONObject();

                calServer = getSvdServer( CalypsoRequests.class );
                svdServer.onCancel();
                context.release();

                JSONObject cardsAnswer = calServer.buildEncryptedRequest( 1, SessionIds.getSessionId(), 5, null, null, getSession() );
                switch( cardsAnswer.getInt(bv1.d("") ) )
                {
                    case 306:
                        answer.put("cards", cardsAnswer.getJSONArray( bv1.d("") ));
                        break;
                    case 399:
                        handleServerError( cardsAnswer, null );
                        throw null; // handleServerError never returns normally
                    default:
                        throw new Exception("DEVELOPER_PB: incoherent answer : " + cardsAnswer + ". Server does not behave as per specification. ");
                }
                return answer;
            // Registers an agent card by name. The name must be present and non-empty and the card
            // type must be 0, and these checks run before the card is connected.
            case 6:
                answer = new JSONObject();
                try {
                    if (response == null)
                        throw new Exception("transaction data null");
                    if (!response.has(""))
                        throw new Exception("transaction data lacking card name");
                } catch (Exception e) {
                    ErrorLog.logError( "checkingTransactionData", PaymentOperation.class, e, "");
                    throw new Exception("INCORRECT_PARAMETERS: " + e.getMessage());
                }
                String cardName = response.optString("", "");
                if ( cardName.isEmpty() ) throw new Exception("INCORRECT_PARAMETERS : name should not be empty ");
                if ( cardConnection.cardType != 0 ) throw new Exception("INCORRECT_TARGET: an agent card must be a calypso card");
                boolean swapCards = response.optBoolean("");
                try {
                    // Connects, selects the first AID of the context and reads the select
                    // response. A response shorter than 35 bytes counts as the AID not being
                    // found.
                    cardConnection.connect();
                    byte[] selectAid = (byte[]) context.getAids().get(0);
                    byte[] cps = cardConnection.apduChannel.transmit("" + String.format("", Integer.valueOf(selectAid.length)).replace(' ', '0') + HexUtil.toHex(selectAid));
                    if (cps.length < 35) throw new Exception("UNKNOWN_AID:" + HexUtil.toHex(selectAid) + " not found");
                    // The hex range starts at offset 11 plus the byte at index 3 of the response;
                    // for example, a byte of 8 there puts the start at 19.
                    String aoc = HexUtil.toHexRange(11 + cps[3], cps, 8);
                    calServer = getSvdServer( CalypsoRequests.class );
                    svdServer.onCancel();
                    context.release();

                    JSONObject aoAuth = calServer.buildEncryptedRequest( 1, SessionIds.getSessionId(), 1, aoc, cardName, getSession() );
                    switch (aoAuth.getInt(bv1.d(""))) {
                        case 390:
                            break;
                        case 303:
                            throw new Exception("TODO");
                        case 399:
                            handleServerError( aoAuth, null );
                            throw null; // handleServerError never returns normally
                        default:
                            throw new Exception("DEVELOPER_PB: incoherent answer to client_card request: " + aoAuth + ". Server does not behave as per specification. ");
                    }
                    // The card is disconnected on both the success path and the catch path, and
                    // any exception is logged and rethrown.
                    cardConnection.disconnect();
                } catch (Exception e) {
                    cardConnection.disconnect();
                    ErrorLog.logError( "onExecute", PaymentOperation.class, e, "");
                    throw e;
                }
                // With swapCards set, transaction 1004 runs with an empty input and its answer
                // replaces this one. A failure there is only logged as minor, and the empty answer
                // is kept.
                if ( swapCards )
                {
                    try {
                        answer = lifecycle.getTransactionFactory().create(1004, cardContext, callback, cardConnection, lifecycle).processResponse(new JSONObject());
                    } catch (Exception e) {
                        ErrorLog.logError( "onExecute", PaymentOperation.class, e, "minor problem " );
                    }
                }
                return answer;
            // Registers a serial number with encrypted request kind 3. Unlike mode 6, a failure in
            // the follow-up 1004 transaction reaches the caller.
            case 7:
                answer = new JSONObject();
                String serialNumber = response.optString("", "");
                boolean swapCardsAgain = response.optBoolean("");
                if ( serialNumber.isEmpty() ) throw new Exception("INCORRECT_PARAMETERS : serial number should not be empty ");

                calServer = getSvdServer( CalypsoRequests.class );
                svdServer.onCancel();
                context.release();

                JSONObject vdtAuth = calServer.buildEncryptedRequest( 1, SessionIds.getSessionId(), 3, serialNumber, null, getSession() );
                switch( vdtAuth.getInt(bv1.d("") ) )
                {
                    case 390:
                        break;
                    case 399:
                        handleServerError( vdtAuth, null );
                        throw null; // handleServerError never returns normally
                    default:
                        throw new Exception("DEVELOPER_PB: incoherent answer : " + vdtAuth + ". Server does not behave as per specification. ");
                }
                if ( swapCardsAgain )
                {
                    answer = lifecycle.getTransactionFactory().create(1004, cardContext, callback, cardConnection, lifecycle).processResponse(new JSONObject());
                }
                return answer;
            // Checks whether the presented card is an agent card, and returns isAgent, the hex
            // reference read from the card and the agent name.
            case 8:
                answer = new JSONObject();
                // CHECK CARD
                Boolean mustAgentConnect = false;
                String agentName = "";
                String agentRcn = "";
                try {
                    cardConnection.connect();
                    byte[] selectAid = (byte[]) context.getAids().get(0);
                    byte[] cps = cardConnection.apduChannel.transmit("" + String.format("", Integer.valueOf(selectAid.length)).replace(' ', '0') + HexUtil.toHex(selectAid));
                    if (cps.length < 35)
                        throw new Exception("UNKNOWN_AID:" + HexUtil.toHex(selectAid) + " not found");

                    agentRcn = HexUtil.toHexRange(11 + cps[3], cps, 8);

                    calServer = getSvdServer( CalypsoRequests.class );
                    svdServer.onCancel();
                    context.release();

                    JSONObject fareOffersRequest = calServer.buildEncryptedRequest( 1, SessionIds.getSessionId(), 2, agentRcn, null, getSession() );
                    switch( fareOffersRequest.getInt(bv1.d("") ) )
                    {
                        // 306 marks an agent card, and its name comes from the first entry of the
                        // returned array; an empty array is a DEVELOPER_PB error.
                        case 306:
                            mustAgentConnect = true;
                            JSONArray cards = fareOffersRequest.getJSONArray( bv1.d("") );
                            if ( cards.length() == 0 )
                                throw new Exception("DEVELOPER_PB the card is agent, but has no name ?");
                            agentName = cards.getJSONObject( 0 ).getString( bv1.d("") );
                            break;
                        // A 399 with code 10006 means the card is not an agent, and the branch
                        // returns isAgent false. Any other 399 goes to handleServerError.
                        case 399:
                            mustAgentConnect = false;
                            if ( fareOffersRequest.getInt(bv1.d("") ) != 10006 )
                            {
                                handleServerError( fareOffersRequest, null );
                                throw null; // handleServerError never returns normally
                            }
                            break;
                        default:
                            throw new Exception("DEVELOPER_PB: incoherent answer to fare offer request: " + fareOffersRequest + " ");
                    }
                    cardConnection.disconnect();
                } catch (Exception e) {
                    cardConnection.disconnect();
                    ErrorLog.logError( "onExecute", PaymentOperation.class, e, "");
                    throw e;
                }

                // For a card that is not an agent, agentName stays empty while the hex reference
                // is still returned.
                answer.put( "isAgent", mustAgentConnect ).put( "",  agentRcn ).put( "name", agentName );
                return answer;
            // Cart payment, reached by mode 9 and by any mode without its own case. Fields are
            // read with the same required and optional rules as mode 2, and the cart must not be
            // empty.
            default:
                answer = new JSONObject();

                sessionState = null;
                try {
                    sessionState = getSession();
                } catch (Exception e) {
                    ErrorLog.logError("onExecute", PaymentOperation.class, e, "");
                }
                ticketOnly = response.getBoolean("");
                boolean cartForceOnline = response.getBoolean("");
                cartProducts = response.getJSONArray("");
                int cartSaleIndex = response.optInt("", 0);
                serverPayMethod = response.optString("", "NORMAL_PAYMENT");
                JSONObject cartTerminalInfo = response.optJSONObject( "terminal");
                Integer cartSeqNo = null;
                if ( response.has( "") ) cartSeqNo = response.optInt("" );

                if ( cartProducts.length() < 1 ) throw new Exception("INCORRECT_PARAMETERS: cart is empty");

                // Here the sequence counter advances only for TRUSTED_SIGNED_PAYMENT, and only
                // after the empty-cart check; for example, a stored 7 becomes 8.
                if ( serverPayMethod.equals( "TRUSTED_SIGNED_PAYMENT") )
                {
                    int storedCartSeqId;
                    try {
                        storedCartSeqId = SecurePrefs.instance.prefs.getInt( "seqId", 0 );
                    } catch (Exception e) {
                        storedCartSeqId = 0;
                    }
                    PrefsEditor cartSeqEditor = (PrefsEditor) SecurePrefs.instance.prefs.edit();
                    cartSeqEditor.putInt( "seqId", storedCartSeqId + 1 );
                    cartSeqEditor.commit();
                }
                // The TransactionServer lookup must not be null. Cancel, release and the
                // session-id lookup follow in the same order as in the other branches, then the
                // products are converted and the session is refreshed with true.
                InlineHelpersKt.checkNotNull( getSvdServer( TransactionServer.class ) );
                svdServer.onCancel();
                context.release();
                SessionIds.getSessionId();
                cleanProductsWithExtras(cartProducts);
                SessionIds.refreshSession(true);
                throw null; // this payment path always ends in a NullPointerException
        }
    }
}
