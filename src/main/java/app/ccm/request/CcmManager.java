/*
 * Keeps one lazily created manager that checks initialization, registration and binding flags
 * before building a transaction through the lifecycle specialization and running it with the
 * request payload. setTargets stores accepted targets as a JSON array string under "targets" in
 * SecurePrefs, and setTarget checks a chosen target against that list before storing it under
 * "target". The calypso card object is built on the first getSdkContext call, cached, and also
 * published through CalypsoCard.instance. Failures in sendRequest reach the request's callback as
 * error JSON instead of being thrown.
 */
package app.ccm.request;

import android.content.Context;

import app.injection.InlineHelpersKt;

import app.card.load.EmptyLifecycleRequest;

import app.transaction.JsonErrorMapper;

import app.transaction.Transaction;

import app.transaction.TransactionFactory;

import app.util4.ErrorLog;

import app.util4.SecurePrefs;

import android.content.SharedPreferences;

import nfc.CalypsoCard;

import app.session.CardContext;

import app.connection.CardConnection;

import app.setup.SetupHelper;

import app.lifecycle.RequestLifecycle;

import java.util.HashMap;

import org.json.JSONArray;

public final class CcmManager implements BookingStatus {

    public static CcmManager instance;
    public static CcmManager getInstance() {

        // Created on the first call; every later call returns the same object, so the flags and
        // poCards map are shared by all callers.
        if(instance == null) {
            instance = new CcmManager();
        }
        return instance;
    }

    public Context context;
    public RequestCallback listener = null;

    /**
     * These flags are only read here, by sendRequest and setTargets; they must be set to true from
     * outside before requests pass.
     */
    public boolean initialized = false;

    public boolean registered = false;
    public boolean appBound = false;

    public CalypsoCard sdkContext = null;

    public RequestLifecycle specialization = new EmptyLifecycleRequest(); // default to no lifecycle

    public final HashMap<String, CardConnection> poCards = new HashMap<>(); // po cards by id

    /**
     * Built once from the default specialization when the object is constructed; sendRequest uses
     * it to build error JSON and attaches it to each transaction.
     */
    public JsonErrorMapper cardRequestOptions = specialization.createRequestQueue().createRequest(null);


    // checks that the given target is among the accepted targets, then stores it
    public static void setTarget(Integer target) {
        try {
            JSONArray acceptedTargets = new JSONArray();
            // With nothing stored the default "[]" leaves the list empty, so any target is
            // rejected below.
            String targetsJson = SecurePrefs.instance.getString("targets", "[]");
            try {
                acceptedTargets = new JSONArray(targetsJson);
            } catch (Exception ex) {
                ErrorLog.logError("getTargetTypes", CcmManager.class, ex, InlineHelpersKt.concat(" error getting targets. targets: ", targetsJson, " "));
            }
            boolean found = false;
            // Example: stored "[3,7]" with target 7 sets found; target 5 throws UNAVAILABLE_TARGET
            // naming [3,7].
            for (int i = 0; i < acceptedTargets.length(); i++) {
                if (acceptedTargets.getInt(i) == target.intValue()) {
                    found = true;
                }
            }
            if (!found) {
                throw new Exception("UNAVAILABLE_TARGET: found Target " + target
                        + " is not among list of target you accepted " + acceptedTargets);
            }
            SecurePrefs securePrefs = SecurePrefs.instance;
            int targetValue = target;
            SharedPreferences.Editor editor = securePrefs.prefs.edit();
            editor.putInt("target", targetValue);
            editor.commit();
        } catch (Throwable t) {
            // Rethrows the original throwable unchanged, so checked exceptions escape although no
            // throws clause is declared.
            throw sneakyThrow(t);
        }
    }

    /**
     *
     * @return the calypso sdk context, created on first use
     */
    public CalypsoCard getSdkContext() throws Exception {
        if (sdkContext == null) {
            getSpecialization(); // throws an exception with a friendly string if lifecycle is null

            SetupHelper setupHelper = new SetupHelper();
            CardContext helper = CardContext.current;
            RequestLifecycle specialization = getSpecialization();

            CalypsoCard sdkContext = new CalypsoCard();
            // The card object gets the application context and callback from the current
            // CardContext, and the specialization as listener.
            sdkContext.pendingItentField = null;
            sdkContext.cardData = helper.context.getApplicationContext();
            sdkContext.callback = helper;
            sdkContext.listener = specialization;

            // Cached afterwards, so later calls ignore changes to CardContext.current; setTargets
            // refreshes the callback itself.
            CalypsoCard.instance = sdkContext;
            this.sdkContext = sdkContext;
        }
        return this.sdkContext;
    }



    private CcmManager() { }


    // send a requestType to calypso card object, expect a result
    public void sendRequest(CcmRequest request) {

        // A missing request or callback is only logged, since there is nothing to report the error
        // to.
        if(request == null){
            ErrorLog.logError("pb", CcmManager.class, new Exception("request null"), "");
            return;
        }

        if(request.callback == null){
            ErrorLog.logError("pb", CcmManager.class, new Exception("listener null"), "");
            return;
        }

        try {
            // Checks run in order: initialized, then registered, then bound only when the request
            // uses a session.
            if (!initialized)
                throw new Exception("NO_INITIALIZATION");
            if (!registered) {
                throw new Exception("REQUEST_ORDER: You must have called aidRegister at least once before making a CCM Call");
            }

            if(!appBound && request.useSession)
                throw new Exception("APP_UNBOUND : REQUEST_ORDER : app must be bound with appBind() call!");

            // A session request also needs its sessionId to be a key of poCards.
            if (request.useSession) {
                // request a specific po
                if (poCards == null || request.sessionId == null || !poCards.containsKey(request.sessionId)) {
                    throw new Exception("REQUEST_ORDER: action " + request.code + " requires that a PO was detected, ie message CARD_DETECTED has been received through appBind's listener ");
                }
            }

            CardConnection poCard = poCards.get(request.sessionId); // null if po was not detected

            CardContext callback = CardContext.current;
            RequestLifecycle specialization = getSpecialization();

            TransactionFactory transactionFactory = getSpecialization().createRequestFactory();

            Transaction transaction = transactionFactory.createTransaction(request.code, callback, request.callback, poCard, specialization, request.args);

            transaction.errorMapper = cardRequestOptions;
            transaction.execute(request.payload);

        } catch (Exception ex) {
            // Any exception from the checks above, transaction creation or execute arrives here
            // with a null result.
            request.callback.onResult(request.code, null, cardRequestOptions.buildError(ex));
        }
    }



    @Override
    public void setTargets(int...targets) throws Exception {

        // Unlike sendRequest, registration is not required here, only initialization and binding.
        if(initialized == false) {
            throw new Exception("NO_INITIALIZATION : call initialize() first please");
        }

        if(appBound == false){
            throw new Exception("APP_UNBOUND : REQUEST_ORDER : app must be bound with appBind() call");
        }

        RequestLifecycle lifecycle = getSpecialization();
        String cardContextName = CardContext.current.name;
        lifecycle.onSetTargets();

        JSONArray targetsJson = new JSONArray();
        for(int t : targets){
            targetsJson.put(t);
        }

        // Replaces the whole stored list, which setTarget then checks against.
        SecurePrefs.instance.putString("targets", targetsJson.toString());

        // Creates the card object if needed, then points its callback at the current CardContext.
        getSdkContext().callback = CardContext.current;
    }

    /**
     *
     * @return specialization, or throw an exception if there is none
     */
    public RequestLifecycle getSpecialization() throws Exception {

        // The field starts as an EmptyLifecycleRequest, so the exception below only occurs if it
        // was set to null.
        if (specialization != null) {
            return specialization;
        }

        throw new Exception("NO_SPECIALIZATION: This build of CCM has no specialization. This is a CCM developer problem");
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
