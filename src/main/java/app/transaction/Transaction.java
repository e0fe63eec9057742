/*
 * Abstract base for one card transaction. The constructor pulls a response handler, an error
 * mapper and a specialization from the RequestLifecycle factory, and it sets up a static
 * ResponseCache when none exists. execute rejects reentry while busy, then runs the work as a
 * TransactionTask and schedules a timeout action on the main looper. Subclasses supply
 * startTransaction, processResponse and finishTransaction. Results reach the listener through
 * onTransactionOver, which maps any exception with errorMapper. Both server clients are created on
 * first use and cached in fields. handleServerError replays APDU commands taken from a server
 * error and always ends by throwing.
 */
package app.transaction;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import ccm.spirtech.calypsocardmanager.back.cardprocessing.exceptions.NetworkException;

import com.google.android.gms.internal.ads.bv1;

import app.async.TaskExecutor;
import app.async.TaskSettings;
import app.async.TransactionTask;
import app.ccm.request.RequestCallback;
import app.card.load.CacheSettings;
import app.card.load.ResponseCache;
import app.card.ui.ErrorPair;
import app.connection.CardConnection;
import app.errors.NetworkErrorType;
import app.lifecycle.RequestLifecycle;
import app.nav.NavItemCustom;
import app.response.ResponseHandler;
import app.session.CardContext;
import app.tasks.DelayedAction;
import app.util4.ErrorLog;
import app.util6.DeviceInfo;

import net.request.CardRequest;
import net.request.ConfigRequest;
import net.request.UrlRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class Transaction {

    /**
     * Every execute call that gets past the busy check sets this to true, and nothing here resets
     * it.
     */
    public static boolean loggingEnabled = false;

    /**
     * Shared by all transactions; it is assigned by a constructor only while still null.
     */
    public static ResponseCache sharedCache;

    /**
     * Filled in and reused by getRlhsmServer.
     */
    public CardRequest rlhsmServer = null;

    /**
     * Filled in and reused by getSvdServer.
     */
    public ConfigRequest svdServer = null;

    public final TransactionSpecialization specialization;


    public final int transactionType;

    public final RequestCallback listener;

    public final CardContext session;

    public final TaskExecutor executor;

    public final CardConnection apduChannel;

    public final RequestLifecycle factory;

    public final ResponseHandler responseHandler;

    public JsonErrorMapper errorMapper;

    public JSONArray warnings = null;

    public final JSONObject extras;

    /**
     * While true, execute answers with a BUSY error instead of running; the constructor starts it
     * at false.
     */
    public boolean busy;

    public Transaction(
            int transactionType,
            CardContext session,
            RequestCallback listener,
            CardConnection apduChannel,
            RequestLifecycle factory,
            Object ... extras) {

        this.transactionType = transactionType;
        this.session = session;
        this.listener = listener;
        this.busy = false;
        this.extras = new JSONObject();
        this.factory = factory;
        new TaskSettings();
        session.getContext();
        executor = new TaskExecutor();
        this.apduChannel = apduChannel;
        this.responseHandler = factory.createBridge().createSession(session.getContext());
        // The error mapper is chosen per session by the factory's request queue, which is why
        // onTransactionOver and execute depend on it being set here.
        this.errorMapper = factory.createRequestQueue().createRequest(session);
        warnings = new JSONArray();
        specialization = factory.createRequestFactory().getSpecialization();
        if ( sharedCache == null ) {
            new CacheSettings();
            sharedCache = new ResponseCache();
        }

    }



    /**
     * Example: truncate(3, "abcdef") gives "abc", and a string already within maxSize comes back
     * unchanged; a null string throws NullPointerException.
     */
    public static String truncate( int maxSize, String string ) {
        return string.length() > maxSize ? string.substring(0, maxSize) : string;
    }

    /**
     * On first use it calls specialization.createRlhsmServer, which throws unless overridden, and
     * discards the return value. It then fires onStart and onSuccess and builds a CardRequest for
     * server index 1, with no auth token and the URL from session.getServerUrl(1). Because
     * rlhsmServer is set only at the end, a throw leaves it null and the next call retries.
     */
    public final CardRequest getRlhsmServer() throws Exception {
        if (rlhsmServer == null) {
            specialization.createRlhsmServer();
            String serverUrl = session.getServerUrl(1);
            Context context = session.getContext();
            specialization.onStart();
            specialization.onSuccess();
            CardRequest ret = new CardRequest(context, 1);
            ret.serverIndex = 1;
            ret.authToken = null;
            ret.baseUrl = serverUrl;
            rlhsmServer = ret;
        }
        Class<CardRequest> clazz = CardRequest.class;
        CardRequest ret = rlhsmServer;
        if (clazz.isInstance(ret)) {
            return ret;
        } else throw new Exception("RLHSM server produced by the factory is not of the type you claimed in method getRLHSMServer(*here*). please check your implementation of SVD_RLHSMServerSpecialization.");
    }

    /**
     * Creation mirrors getRlhsmServer but uses server index 0 and wraps a UrlRequest in a
     * ConfigRequest; it fires onStart but not onSuccess. The cached server is returned only when
     * clazz accepts it. For example, ConfigRequest.class succeeds, while an unrelated class throws
     * on every call even though the server stays cached.
     */
    public final ConfigRequest getSvdServer( Class<?> clazz ) throws Exception {
        if (svdServer == null) {
            specialization.createSvdServer();
            String serverUrl = session.getServerUrl(0);
            Context context = session.getContext();
            specialization.onStart();
            UrlRequest ret = new UrlRequest(context, serverUrl);
            ConfigRequest configRequest = new ConfigRequest(context, 1);
            configRequest.urlRequest = ret;
            svdServer = configRequest;
        }
        ConfigRequest ret = svdServer;
        if ( clazz.isInstance(ret) ) return ret;
        else throw new Exception("SVD server produced by the factory is not of the type you claimed in method getSVDServer(*here*), please check your implementation of SVD_RLHSMServerSpecialization.");
    }

    public final DeviceInfo getDeviceHelper() {
        Context context = session.getContext();
        if ( DeviceInfo.instance == null ) DeviceInfo.instance = new DeviceInfo(context, 1);
        return DeviceInfo.instance;
    }

    /**
     * Reads the package from CardContext.current rather than from this transaction's session, and
     * throws NameNotFoundException if the package info is missing. Each value is cut to a fixed
     * maximum length (10, 30, 40, 20, 20, 10). The retry limit is stored as text, so the default
     * -1 becomes "-1".
     */
    public final JSONObject buildDeviceInfo() throws PackageManager.NameNotFoundException, JSONException {

        Context appContext = CardContext.current.context;
        String appName = appContext.getPackageName();
        String appVersion = appContext.getPackageManager().getPackageInfo(appName, 0).versionName;
        JSONObject retval = new JSONObject();
        retval.put("platform", truncate(10, "").equals("and") ? "android" : "<other>");
        retval.put("device", truncate(30, DeviceInfo.Companion.deviceName()));
        retval.put("appName", truncate(40, appName));
        retval.put("", truncate(20, appVersion));
        retval.put("", truncate(20, specialization.getRetryLimit() + ""));
        retval.put("", truncate(10, DeviceInfo.Companion.sdkVersion()));
        return retval;
    }

    public abstract JSONObject processResponse( JSONObject input ) throws Exception;

    public abstract void startTransaction();

    public abstract void finishTransaction();

    /**
     * The exception is passed to errorMapper as given, which is null on success. Without a
     * listener the result is only logged.
     */
    public final void onTransactionOver( JSONObject result, Exception e ) {
        if ( listener != null ) {
            JSONObject errorObj = errorMapper.buildError(e);
            listener.onResult(transactionType, result, errorObj);
        } else {
            ErrorLog.logError("onTransactionOver", getClass(), new Exception("no listener for transaction " + this + " "), "");
        }
    }

    /**
     * Recreates the array if it was set to null; a failure to append is logged rather than thrown.
     */
    public final void addWarning( String message ) {
        if ( warnings == null ) warnings = new JSONArray();
        try {
            warnings.put(message);
        } catch (Exception e) {
            ErrorLog.logError("addWarning", getClass(), e, "");
        }
    }

    /**
     * A busy transaction reports an error with a null result and starts nothing.
     */
    public final void execute( JSONObject args ){
        if ( busy ) {
            JSONObject errorObj = errorMapper.buildError(new Exception("BUSY transaction is busy "));
            listener.onResult(transactionType, null, errorObj);
            return;
        }
        try {
            Looper.prepare();
        } catch ( Exception ex ) {
            // the looper may already be prepared for this thread
        }
        loggingEnabled = true;
        TaskExecutor taskExecutor = executor;
        ErrorPair work = new ErrorPair(this, args, 6);
        NavItemCustom resultListener = new NavItemCustom(this, 24);
        TransactionTask task = new TransactionTask(taskExecutor, resultListener, work);
        task.execute(new Integer[0]);
        // DelayedAction holding the task is posted to the main thread's looper, to run
        // task.timeoutMs milliseconds after the task is started.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(task, 4), task.timeoutMs);
    }

    /**
     * A missing error code makes getInt throw JSONException, which is rethrown unchanged. The
     * message defaults to "server error " plus the error JSON. Each listed APDU command is sent in
     * order over apduChannel.transport. When a send fails, it is logged; if reason is non-null,
     * abortWithError reports to the RLHSM server and rethrows that failure, which ends the loop.
     * If reason is null, the remaining commands are still sent. Otherwise the method finishes by
     * throwing a SERVER_ERROR NetworkException.
     */
    public final void handleServerError( JSONObject error, String reason ) {
        try {
            int code = error.getInt(bv1.d(""));
            String errorMessage = error.optString(bv1.d(""), "server error " + error);
            JSONArray list = error.optJSONArray(bv1.d(""));
            if (list != null) {
                for ( int i = 0; i < list.length(); i++ ) {
                    String apduCommand = list.getString(i);
                    try {
                        apduChannel.transport.transmitApdu(apduCommand);
                    } catch (Exception e) {
                        ErrorLog.logError("onExecute", getClass(), e, "error in the aborting apdu conversation");
                        if ( reason != null ) {
                            abortWithError( e, reason, "error in the aborting apdu conversation " + e.getMessage());
                        }
                    }
                }
            }
            throw new NetworkException(NetworkErrorType.SERVER_ERROR, code, errorMessage);
        } catch ( Throwable thrown ) {
            // Lets checked exceptions such as JSONException leave this method unchanged without a
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends server.f the object from server.m(299) with three added fields: the reason, the
     * constant 4 and the log message. It then rethrows the given exception. If getRlhsmServer or
     * the send throws first, that exception propagates instead.
     */
    public final void abortWithError( Exception throwable, String suggestedReason, String messageForLog) throws Exception {
        CardRequest server = getRlhsmServer();
        server.f(server.m(299)
                .put(bv1.d(""), suggestedReason)
                .put(bv1.d(""), 4)
                .put(bv1.d(""), messageForLog));
        throw throwable;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast passes the
        // compiler and the original throwable is thrown as is; the declared return value is never
        // produced.
        throw (T) thrown;
    }
}
