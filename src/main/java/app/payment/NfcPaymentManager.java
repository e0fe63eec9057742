/*
 * A single shared instance that sets up the card manager, records the client id, card applications
 * and server URLs, and starts and stops NFC binding. Each request method builds a JSON payload and
 * wraps it in a CcmRequest with a numeric code, a callback and optional session data. It passes
 * the request to the manager's sendRequest, and if building or sending throws, the callback gets
 * the same code with an error JSON from the manager's request options. startNfcBinding needs
 * initialize and then register to have run. The binding callback stores the session id that later
 * session requests carry.
 */
package app.payment;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.nfc.NfcAdapter;

import java.util.List;

import app.ccm.request.BookingStatus;
import app.ccm.request.CcmManager;
import app.ccm.request.CcmRequest;
import app.ccm.request.CcmRequestHolder;
import app.ccm.request.RequestCallback;
import app.session.CardContext;
import app.lifecycle.RequestLifecycle;
import app.menu.MenuClickListener;
import app.nfc.NfcState;
import app.transaction.RequestFactory;
import app.util4.ErrorLog;
import app.util4.SecurePrefs;

import nfc.CalypsoCard;
import app.wallet.ApiError;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NfcPaymentManager {
    /**
     * Created by the first getInstance call and returned by every later one.
     */
    public static NfcPaymentManager instance;
    /**
     * Filled on first use by getClient; the methods go through getClient rather than this field,
     * so the manager is configured before any request.
     */
    public CcmManager client;
    /**
     * Empty until register runs; fetchCartCount, fetchSerialInfo, fetchClientStatus and
     * fetchClientData copy it into their payloads.
     */
    public String clientId;
    /**
     * Empty until a binding result with code 972 sets it through ResultCallback; signed
     * operations, withdraw records, card adaptation and serial info put it on their requests.
     */
    public String sessionId;

    /**
     * Both ids start empty rather than null, so a request made before register or binding sends
     * empty strings.
     */
    public NfcPaymentManager() {
        this.clientId = "";
        this.sessionId = "";
    }

    public static NfcPaymentManager getInstance() {
        if (NfcPaymentManager.instance == null) {
            NfcPaymentManager.instance = new NfcPaymentManager();
        }
        return NfcPaymentManager.instance;
    }

    /**
     * Sets the card manager up for this application: its context, its secure preferences and the
     * card context the transactions read. NFC tags found later reach this manager through the NFC
     * receiver. Called once, by the application at start.
     */
    public final void initialize(Context context) {
        // getClient builds and configures the manager on first use, so this works even if nothing
        // has asked for the client yet.
        CcmManager ccm = (CcmManager) this.getClient();
        Context appContext = context.getApplicationContext();
        // ResultCallback later reads SecurePrefs.instance, which is prepared here.
        SecurePrefs.init(appContext);
        ccm.context = appContext;
        // register writes into CardContext.current, so it needs this call to have run first.
        CardContext.current = new CardContext(appContext, appContext.getPackageName());
        // Points the card layer's shared state back at the manager.
        CalypsoCard.sharedState = ccm;
        // startNfcBinding and stopNfcBinding both check this flag before doing anything with NFC.
        ccm.initialized = true;
    }

    /**
     * Registers the client id, the card applications (AIDs) to select and the servers' URLs (stored
     * value first, then reload). Binding and card requests need it.
     */
    public final void register(String clientId, List<byte[]> aids, List<String> serverUrls) {
        CcmManager ccm = (CcmManager) this.getClient();
        this.clientId = clientId;
        CardContext cardContext = CardContext.current;
        cardContext.clientId = clientId;
        // Clearing before adding makes a repeated register replace the earlier AIDs and URLs
        // instead of adding to them.
        cardContext.aids.clear();
        cardContext.aids.addAll(aids);
        cardContext.serverUrls.clear();
        cardContext.serverUrls.addAll(serverUrls);
        // startNfcBinding fails with a REQUEST_ORDER error until this flag is set.
        ccm.registered = true;
    }

    /**
     * Checks set-up and NFC state, then starts tag discovery with a variant-0 ResultCallback as
     * listener, so a code-972 result also stores the session id. Every failure reaches the caller
     * as code 975 with an error JSON. Setting the targets runs afterwards in every case.
     */
    public final void startNfcBinding(Activity activity, MenuClickListener callback) {
        BookingStatus ccmManager = this.getClient();
        ResultCallback toHandle = new ResultCallback(this, callback, 0);
        CcmManager ccm = (CcmManager) ccmManager;
        try {
            // These throws land in the catch below, which reports them as code 975.
            if (!ccm.initialized) {
                throw new Exception("NO_INITIALIZATION");
            }
            if (!ccm.registered) {
                throw new Exception("REQUEST_ORDER: You must have called aidRegister at least once before making a appBind");
            }
            CalypsoCard dispatcher = ccm.getSdkContext();
            // The state stays kNfcNotAvailable without the NFC hardware feature; with it, an
            // enabled adapter gives kNfcActive and a disabled one kNfcNotActivated.
            NfcState nfcState = NfcState.kNfcNotAvailable;
            if (((Context) dispatcher.cardData).getPackageManager().hasSystemFeature("android.hardware.nfc")) {
                // The adapter is cached in a static field that stopNfcBinding also fills and
                // reuses.
                if (CalypsoCard.nfcAdapter == null) {
                    CalypsoCard.nfcAdapter = NfcAdapter.getDefaultAdapter((Context) dispatcher.cardData);
                }
                nfcState = CalypsoCard.nfcAdapter.isEnabled() ? NfcState.kNfcActive : NfcState.kNfcNotActivated;
            }
            JSONObject error;
            if (nfcState != NfcState.kNfcActive) {
                // Any state other than active clears the bound flag and reports "NFC inactive"
                // without starting discovery.
                ccm.appBound = false;
                error = ccm.cardRequestOptions.buildError(new Exception("NFC inactive"));
                toHandle.onResult(975, null, error);
            } else {
                RequestLifecycle lifecycle = ccm.getSpecialization();
                ccm.context.getApplicationContext();
                lifecycle.onSetup();
                // A second bind without stopNfcBinding in between is reported as an error instead
                // of restarting discovery.
                if (!ccm.appBound) {
                    // The NFC receiver hands the discovered tags to this listener.
                    ccm.listener = toHandle;
                    ccm.getSdkContext().startNfcDiscovery(CardContext.current, activity);
                } else {
                    error = ccm.cardRequestOptions.buildError(new Exception("REQUEST_ORDER: app is already in bound state. Either you are calling appBind 2 times, either you forgot to call appUnbind on leaving previous screen onPause"));
                    toHandle.onResult(975, null, error);
                }
            }
        } catch (Exception e) {
            ErrorLog.logError("appBind", CcmManager.class, e, "");
            // When not bound, the message is wrapped with a usage hint: for example, a missing
            // initialize gives "REQUEST_ORDER: binding error: NO_INITIALIZATION (have you
            // specified an appUnbind for every appBind?)". When bound, the exception is reported
            // as it is.
            toHandle.onResult(975, null,
                    !ccm.appBound
                    ? ccm.cardRequestOptions.buildError(new Exception("REQUEST_ORDER: binding error: " + e.getMessage()
                    + " (have you specified an appUnbind for every appBind?)")) : ccm.cardRequestOptions.buildError(e));
        }
        // This block sits outside the first try, so it runs even after a binding error; its own
        // failures are only logged and never reach the caller.
        try {
            BookingStatus ccmManager1 = this.getClient();
            int[] apps = new int[]{0, 2};
            ((CcmManager) ccmManager1).setTargets(apps);
        } catch (Exception e) {
            ErrorLog.logError("appBind", NfcPaymentManager.class, e, "select card problem");
        }
    }

    /**
     * Does nothing before initialize. Afterwards it turns off foreground dispatch when the
     * dispatcher holds an activity and cancels any pending intent.
     */
    public final void stopNfcBinding() {
        CcmManager ccm = (CcmManager) this.getClient();
        if (ccm.initialized) {
            try {
                CalypsoCard dispatcher = ccm.getSdkContext();
                if ((Activity) dispatcher.context != null) {
                    if (CalypsoCard.nfcAdapter == null) {
                        CalypsoCard.nfcAdapter = NfcAdapter.getDefaultAdapter((Context) dispatcher.cardData);
                    }
                    CalypsoCard.nfcAdapter.disableForegroundDispatch((Activity) dispatcher.context);
                }
                PendingIntent pendingIntent = (PendingIntent) dispatcher.pendingItentField;
                if (pendingIntent != null) {
                    pendingIntent.cancel();
                }
                // Clearing the listener stops tags from reaching the previous screen's callback.
                ccm.listener = null;
                ccm.appBound = false;
            } catch (Exception e) {
                ErrorLog.logError("appUnbind", CcmManager.class, e, "");
            }
            // Repeated after the try so that a failure inside it still leaves the manager unbound,
            // letting the next startNfcBinding proceed.
            ccm.appBound = false;
        }
    }

    /**
     * Sends code 986 with the session id on the request itself while the payload's first entry
     * stays an empty string; the caller's callback gets the result directly.
     */
    public final void requestSignedOperation(String specialization, String dimension, String xVal, RequestCallback callback) {
        BookingStatus ccmManager = this.getClient();
        String discovery = this.sessionId;
        Object[] args = new Object[0];
        CcmManager ccm = (CcmManager) ccmManager;
        try {
            JSONObject payload = new JSONObject().put("a1Nlc3Npb25JZA==", "").put("a09wZXJhdGlvbjY0", specialization)
                    .put("a0tleVJlZg==", dimension).put("a1NpZ25hdHVyZQ==", xVal).put("a1Bvc3RMb2FkUmVhZA==", true);
            CcmRequest request = new CcmRequestHolder().request;
            request.code = 986;
            request.payload = payload;
            request.callback = callback;
            request.sessionId = discovery;
            request.useSession = true;
            request.args = args;
            ccm.sendRequest(request);
        } catch (Exception e) {
            callback.onResult(986, null, ccm.cardRequestOptions.buildError(e));
        }
    }

    /**
     * Unlike most requests here, the handler is wrapped in a variant-1 ResultCallback, so a
     * successful result may trigger a status request before it reaches the caller.
     */
    public final void fetchWithdrawRecords(RequestCallback handler) {
        BookingStatus ccmManager = this.getClient();
        String discovery = this.sessionId;
        ResultCallback toHandle = new ResultCallback(this, handler, 1);
        Object[] args = new Object[]{Boolean.TRUE};
        CcmManager ccm = (CcmManager) ccmManager;
        try {
            JSONObject payload = new JSONObject().put("a1dpdGhSZWNvcmRz", true);
            CcmRequest request = new CcmRequestHolder().request;
            request.code = 973;
            request.payload = payload;
            request.callback = toHandle;
            request.sessionId = discovery;
            request.useSession = true;
            request.args = args;
            request.useSession = true;
            ccm.sendRequest(request);
        } catch (Exception e) {
            toHandle.onResult(973, null, ccm.cardRequestOptions.buildError(e));
        }
    }

    /**
     * On first call it takes the CcmManager singleton and installs a new WalletModule as its
     * specialization. It then builds cardRequestOptions from the module's request factory with the
     * current card context, and every buildError call in this class uses those options. The result
     * is typed as BookingStatus, so each caller casts back to CcmManager.
     */
    public final BookingStatus getClient() {
        if (this.client == null) {
            CcmManager ccmManager = CcmManager.getInstance();
            this.client = ccmManager;
            WalletModule walletModule = new WalletModule();
            ccmManager.specialization = walletModule;
            RequestFactory requestFactory = walletModule.createRequestQueue();
            CardContext env = CardContext.current;
            Object[] args = new Object[]{};
            ccmManager.cardRequestOptions = requestFactory.createRequest(env, args);
        }
        return this.client;
    }

    /**
     * Code -804 with an empty payload and no session. Having no try, it lets a sendRequest
     * exception propagate to its caller, including ResultCallback.
     */
    public final void requestStatus(RequestCallback kind_cgrp_release_enabled) {
        JSONObject jsonObject = new JSONObject();
        BookingStatus ccmManager = this.getClient();
        CcmRequest request = new CcmRequestHolder().request;
        request.code = -804;
        request.payload = jsonObject;
        request.callback = kind_cgrp_release_enabled;
        ((CcmManager) ccmManager).sendRequest(request);
    }

    /**
     * Code 998, without session data; a failure to build or send is reported to the handler with
     * the same code.
     */
    public final void fetchCartCount(RequestCallback handler) {
        BookingStatus ccmManager = this.getClient();
        String customerId = this.clientId;
        Object[] args = new Object[0];
        CcmManager ccm = (CcmManager) ccmManager;
        try {
            JSONObject payload = new JSONObject().put("clientId", customerId).put("cartCount", customerId);
            CcmRequest request = new CcmRequestHolder().request;
            request.code = 998;
            request.callback = handler;
            request.payload = payload;
            request.args = args;
            ccm.sendRequest(request);
        } catch (Exception e) {
            handler.onResult(998, null, ccm.cardRequestOptions.buildError(e));
        }
    }

    /**
     * Code 990. The first payload entry is true whenever sessionId is non-null, which holds from
     * construction because the field starts as an empty string. The cart entry is always an empty
     * array.
     */
    public final void requestCardAdaptation(JSONObject jsonObject, RequestCallback callback) {
        JSONArray ids = new JSONArray();
        BookingStatus ccmManager = this.getClient();
        String discovery = this.sessionId;
        Object[] args = new Object[0];
        CcmManager ccm = (CcmManager) ccmManager;
        try {
            JSONObject payload = new JSONObject().put("VE9ET0hBU0g6QWRhcHRlZFRvQ2FyZA==", discovery != null)
                    .put("a0NvbnRlbnRz", jsonObject).put("shoppingCart", ids);
            CcmRequest request = new CcmRequestHolder().request;
            request.code = 990;
            request.payload = payload;
            request.callback = callback;
            request.sessionId = discovery;
            request.useSession = true;
            request.useSession = false;
            request.args = args;
            ccm.sendRequest(request);
        } catch (Exception e) {
            callback.onResult(990, null, ccm.cardRequestOptions.buildError(e));
        }
    }

    /**
     * Code 993. JSONObject.put with a null value removes the key instead of storing it, so the
     * three null entries leave a payload holding only the client id.
     */
    public final void fetchSerialInfo(RequestCallback handler) {
        BookingStatus ccmManager = this.getClient();
        String customerId = this.clientId;
        String arg1 = this.sessionId;
        Object[] args = new Object[0];
        CcmManager ccm = (CcmManager) ccmManager;
        try {
            JSONObject payload = new JSONObject().put("a0NsaWVudElk", customerId).put("a1NlcmlhbE51bWJlcg==", null)
                    .put("a1BPVHlwZQ==", null).put("a0NvbnRlbnRz", null);
            CcmRequest request = new CcmRequestHolder().request;
            request.code = 993;
            request.payload = payload;
            request.callback = handler;
            request.sessionId = arg1;
            request.useSession = true;
            request.args = args;
            ccm.sendRequest(request);
        } catch (Exception e) {
            handler.onResult(993, null, ccm.cardRequestOptions.buildError(e));
        }
    }

    /**
     * Code 991, carrying only the client id and no session.
     */
    public final void fetchClientStatus(RequestCallback handler) {
        BookingStatus ccmManager = this.getClient();
        String customerId = this.clientId;
        Object[] args = new Object[0];
        CcmManager ccm = (CcmManager) ccmManager;
        try {
            JSONObject payload = new JSONObject().put("a0NsaWVudElk", customerId);
            CcmRequest request = new CcmRequestHolder().request;
            request.code = 991;
            request.payload = payload;
            request.callback = handler;
            request.args = args;
            ccm.sendRequest(request);
        } catch (Exception e) {
            handler.onResult(991, null, ccm.cardRequestOptions.buildError(e));
        }
    }

    /**
     * Sends payment code 992. A non-null result is read as wallet response JSON, and the token
     * string inside it is parsed as JSON a second time for the protocol version, signed message
     * and signature. A missing field throws a RuntimeException to the caller, not to the handler,
     * because it happens outside the later try.
     */
    public final void submitPayment(boolean foreground, boolean priority, JSONArray cards, ApiError result, RequestCallback handler) {
        JSONObject json;
        if (result != null) {
            try {
                JSONObject walletObject = new JSONObject(result.payload);
                JSONObject paymentMethodData = walletObject.getJSONObject("paymentMethodData");

                JSONObject googlePayToken = new JSONObject(paymentMethodData.getJSONObject("tokenizationData").getString("token"));

                json = new JSONObject()
                        .put("walletType", 1)
                        .put("email", walletObject.getString("email"))
                        .put("network", paymentMethodData.getJSONObject("info").getString("cardNetwork"))

                        .put("protocol", googlePayToken.getString("protocolVersion"))
                        .put("signedData", googlePayToken.getString("signedMessage"))
                        .put("signature", googlePayToken.getString("signature"))

                        .put("descriptor", "");
            } catch (JSONException e) {
                throw new RuntimeException("The selected garment cannot be parsed from the list of elements");
            }
        } else {
            // With no result, the null value drops the mobile entry from the payload entirely.
            json = null;
        }
        BookingStatus ccmManager = this.getClient();
        // The two-letter language of the device's default locale, for example "fr" on a
        // French-locale device.
        String language = Locale.getDefault().getLanguage();
        Object[] args = new Object[0];
        CcmManager ccm = (CcmManager) ccmManager;
        try {
            // The null-valued entries are dropped by put, so only the flags, the fixed payment
            // type, the cards, the wallet data and the language are sent.
            JSONObject payload = new JSONObject().put("a05ld1BheW1lbnRDYXJk", foreground).put("a1JlZ2lzdGVyQ2FyZA==", priority)
                    .put("a1BheW1lbnRUeXBl", "NORMAL_PAYMENT").put("a1N0b3JlZFZhbHVlSW5jcmVhc2U=", null)
                    .put("a0xvY2F0aW9u", null).put("a1Byb2R1Y3Rz", cards).put("a0NhcmRSZWxhdGVkRGF0YQ==", null)
                    .put("a01vYmlsZQ==", json).put("a0xhbmd1YWdl", language);
            CcmRequest request = new CcmRequestHolder().request;
            request.code = 992;
            request.payload = payload;
            request.callback = handler;
            request.args = args;
            ccm.sendRequest(request);
        } catch (Exception e) {
            handler.onResult(992, null, ccm.cardRequestOptions.buildError(e));
        }
    }

    /**
     * Code 996 with the client id; any exception while building or sending goes to the handler
     * with the same code.
     */
    public final void fetchClientData(RequestCallback handler) {
        BookingStatus ccmManager = this.getClient();
        String customerId = this.clientId;
        Object[] args = new Object[0];
        CcmManager ccm = (CcmManager) ccmManager;
        try {
            JSONObject payload = new JSONObject().put("a0NsaWVudElk", customerId);
            CcmRequest request = new CcmRequestHolder().request;
            request.code = 996;
            request.payload = payload;
            request.callback = handler;
            request.args = args;
            ccm.sendRequest(request);
        } catch (Exception e) {
            handler.onResult(996, null, ccm.cardRequestOptions.buildError(e));
        }
    }
}
