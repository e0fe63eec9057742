/*
 * Adds a description of the terminal to the received request and passes it to a transaction built
 * by the TransactionFactory. Mode 0 joins device info, SDK version, the formatted build time and
 * device name into one semicolon-separated string and forwards to 986. Mode 1 inserts the device
 * info object itself and forwards to 992. Other modes place it inside optionalData and forward to
 * 995. The received JSON is changed in place, and the delegate's result is returned.
 */
package app.card.command;

import android.os.Build;

import java.util.Date;

import app.transaction.Transaction;
import app.transaction.TransactionFactory;
import app.util4.DateUtil;

import org.json.JSONObject;

import app.session.CardContext;
import app.lifecycle.RequestLifecycle;
import app.ccm.request.RequestCallback;
import app.connection.CardConnection;

public final class TerminalInfoCommand extends Transaction {

    public final int mode;
    public final TransactionFactory executor2;
    public final Object[] args;

    /**
     * Arguments reach Transaction in the order session, callback, connection, lifecycle, args,
     * which differs from this constructor's parameter order.
     */
    public TerminalInfoCommand(int n, CardContext session2, RequestLifecycle apduChannel, RequestCallback factory, CardConnection transaction, TransactionFactory executor2, Object[] args, int mode) {
        super(n, session2, factory, transaction,apduChannel, args);
        this.mode = mode;
        this.executor2 = executor2;
        this.args = args;
    }

    @Override
    public final void startTransaction() {

    }

    @Override
    public final JSONObject processResponse(JSONObject receivedJson) throws Exception {

        switch (mode) {
            case 0:
                JSONObject terminalInfoJson = buildDeviceInfo();
                String deviceInfo = terminalInfoJson.getString("");
                String sdkVersion = getDeviceHelper().sdkVersion();
                // Build.TIME is the build timestamp in milliseconds and is wrapped in a Date
                // before formatting.
                String appInfo = DateUtil.format("", new Date(Build.TIME));
                String deviceModel = getDeviceHelper().deviceName();
                // The result has the form and;info;sdk;time;model; and ends with a semicolon.
                String terminalInfo = "and;"+deviceInfo+";"+sdkVersion+";"+appInfo+";"+deviceModel+";";
                receivedJson.put("terminal", terminalInfo);
                return executor2.createTransaction(986, session, null, apduChannel, factory, args).processResponse(receivedJson);
            case 1:
                receivedJson.put("terminal", buildDeviceInfo());
                return executor2.createTransaction(992, session, null, apduChannel, factory, args).processResponse(receivedJson);
            default:
                JSONObject deviceInfoJson = buildDeviceInfo();
                // getJSONObject throws when optionalData is absent, so this mode needs it in the
                // request.
                receivedJson.getJSONObject("optionalData").put("terminal", deviceInfoJson);
                return executor2.createTransaction(995, session, null, apduChannel, factory, args).processResponse(receivedJson);
        }
    }

    @Override
    public final void finishTransaction() {

    }
}
