/*
 * Runs one of three operations chosen by mode. Mode 0 only selects the first session AID. Mode 1
 * fetches configuration with a stored etag, then either uses locally stored configuration or saves
 * the new etag and response. Any other mode selects the AID, sends a fixed series of APDUs and
 * returns usage tracker data. The card branches set the connection busy while they work and clear
 * it on success and on failure.
 */
package app.card.command;

import com.google.android.gms.internal.ads.bv1;
import com.spirtech.ccmqbecspecialization.errorManagement.NetworkException;

import org.json.JSONObject;

import app.calypso.AbstractCalypsoCard;
import app.util4.ErrorLog;
import app.util4.SecurePrefs;
import app.util4.UsageTracker;
import app.ccm.request.RequestCallback;
import net.request.ConfigRequest;
import app.session.CardContext;
import app.lifecycle.RequestLifecycle;
import app.connection.CardConnection;
import lombok.SneakyThrows;

public final class CardSyncCommand extends CardCommand {

    public final int mode;

    public CardSyncCommand(int n, CardContext session, RequestLifecycle factory, RequestCallback listener, CardConnection apduChannel, Object[] args, int mode) {
        super(n, session, listener, apduChannel, factory, args);
        this.mode = mode;
    }

    @Override
    public final void startTransaction() {

    }

    /**
     * SneakyThrows lets checked exceptions from the card, network and JSON calls propagate even
     * though no throws clause is declared.
     */
    @SneakyThrows
    @Override
    public final JSONObject processResponse(JSONObject receivedJson) {
        switch (mode) {
            case 0:
                JSONObject json = new JSONObject();
                AbstractCalypsoCard defaultCard2 = (AbstractCalypsoCard) apduChannel;
                defaultCard2.setBusy(true);
                try {
                    // The finally block clears busy whether or not selection fails; the returned
                    // object stays empty.
                    defaultCard2.selectAid(getParams()[0]);
                } finally {
                    defaultCard2.setBusy(false);
                }
                return json;

            case 1:
                // The saved etag defaults to 0 when none is stored and is passed to fetchConfig.
                int etag = SecurePrefs.instance.prefs.getInt("", 0);
                JSONObject responseJson;
                try {
                    responseJson = getSvdServer(ConfigRequest.class).fetchConfig(etag);
                } catch (NetworkException networkException) {
                    throw new NetworkException(networkException.getMessage());
                }
                // A status of 390 replaces the server response with the configuration JSON parsed
                // from local storage, so nothing is saved on that path.
                if (responseJson.getInt(bv1.d("")) == 390) {
                    responseJson = new JSONObject(SecurePrefs.instance.getString("", ""));
                } else {
                    if (responseJson.getInt(bv1.d("")) == 399) {
                        // always throws
                        handleServerError(responseJson, null);
                    }
                    // Any status other than 390, 399 or 309 stops here with the response in the
                    // message. On 309 the new etag and the full response text are stored.
                    if (responseJson.getInt(bv1.d("")) != 309) {
                        throw new Exception("" + responseJson + " ");
                    }
                    int newEtag = responseJson.getInt("");
                    SecurePrefs.instance.prefs.edit().putInt("", newEtag).commit();
                    SecurePrefs.instance.putString("", responseJson.toString());
                }
                JSONObject json2 = new JSONObject();
                json2.put("", responseJson);
                return json2;

            default:
                final JSONObject json3 = new JSONObject();
                try {
                    AbstractCalypsoCard defaultCard = (AbstractCalypsoCard) apduChannel;
                    defaultCard.setBusy(true);
                    // The tracker is reset before any exchange, so the state read at the end
                    // reflects only the selection and the APDUs below.
                    UsageTracker.getInstance().reset();
                    defaultCard.selectAid(getParams()[0]);
                    defaultCard.transport.transmitApdu("");
                    defaultCard.transport.transmitApdu("");
                    defaultCard.transport.transmitApdu("");
                    defaultCard.transport.transmitApdu("");
                    defaultCard.transport.transmitApdu("");
                    defaultCard.transport.transmitApdu("");
                    defaultCard.transport.transmitApdu("");
                    defaultCard.transport.transmitApdu("");
                    json3.put("", UsageTracker.getInstance().toJson());
                    defaultCard.setBusy(false);
                } catch (Exception e) {
                    // Busy is cleared here before the rethrow; on success it is cleared just
                    // before the result is returned.
                    ErrorLog.logError("", CardSyncCommand.class, e, "");
                    ((AbstractCalypsoCard) apduChannel).setBusy(false);
                    throw e;
                }
                return json3;
        }
    }

    @Override
    public final void finishTransaction() {

    }
}
