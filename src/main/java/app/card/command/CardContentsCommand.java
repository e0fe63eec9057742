/*
 * Reads a Calypso card application's records through the card connection and returns them decoded
 * by the response handler, plus their raw hex. processResponse selects the first session AID, then
 * reads the environment, the holder record, up to four event records, four contract records, four
 * counters, the best-contract list and record 25. Each counter is attached to the contract read at
 * the same position. The connection is marked busy during the read and cleared on both success and
 * failure. buildRecords wraps each group of raw records with its record number for the optional
 * files section.
 */
package app.card.command;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.calypso.AbstractCalypsoCard;
import app.calypso.CalypsoCard;
import app.response.ResponseHandler;
import app.util4.ErrorLog;
import app.util4.HexUtil;
import app.ccm.request.RequestCallback;
import app.session.CardContext;
import app.lifecycle.RequestLifecycle;
import app.connection.CardConnection;

public final class CardContentsCommand extends CardCommand {

    /**
     * When true, the raw hex of every record group is added under files in cardRecords. It
     * defaults to false and nothing in this class sets it.
     */
    public boolean withFiles = false;

    public CardContentsCommand(int n, CardContext session, RequestCallback listener, CardConnection apduChannel, RequestLifecycle factory, Object[] args) {
        super(n, session, listener, apduChannel, factory, args);
    }

    @Override
    public final void startTransaction() {

    }

    @Override
    public final JSONObject processResponse(JSONObject receivedJson) throws Exception {
        ResponseHandler conversation = this.responseHandler;
        JSONObject json = new JSONObject();
        // At least one AID is needed because the first entry is the application selected below.
        // getParams rebuilds the array on every call.
        if (getParams() == null || getParams().length < 1) {
            throw new Exception("INCORRECT_PARAMETERS: in SpiCardManager.aidRegister() you must enter 1 AID");
        }
        JSONObject cardInfo = new JSONObject();
        JSONObject remainingAmountJson = new JSONObject();

        ((AbstractCalypsoCard) apduChannel).setBusy(true);

        try {

            ((AbstractCalypsoCard) apduChannel).selectAid(getParams()[0]);

            // The environment read here is used only to derive the invalidation flag; record 7 is
            // read separately below.
            byte[] environment = ((AbstractCalypsoCard) apduChannel).readEnvironment();

            boolean card_invalidato = false;

            // The card counts as invalidated only when the environment has more than 16 bytes and
            // byte 15 equals 1, so a null or short environment leaves the flag false.
            if (environment != null && environment.length > 16 && environment[15] == 1) {
                card_invalidato = true;
            }


            // When the connection reports start info, it must be exactly 14 characters long;
            // otherwise the read stops with an exception before any record is read.
            if (((CalypsoCard) apduChannel).getStartInfo() != null) {
                String startInfo = ((CalypsoCard) apduChannel).getStartInfo();
                if (startInfo.length() == 14) {
                    String codSW = startInfo.substring(4, 8);

                } else {
                    throw new Exception("startup infos??? " + startInfo + " ");
                }

            }
            // Record 7 is used twice: decoded for the Environment entry and kept raw for the files
            // list.
            byte[] envHolderE = ((AbstractCalypsoCard) apduChannel).readRecord(7, 1);
            JSONObject envHolderJson = conversation.decode("alias_EnvironmentHolder", envHolderE);

            ArrayList<byte[]> envHolderArray = new ArrayList<>();
            envHolderArray.add(envHolderE);
            JSONObject envHolderArray_item = buildRecords(envHolderArray, 7);
            // Only the decoded JSON loses this field; the raw record built just above keeps every
            // byte.
            envHolderJson.remove("EnvGeneralBitmapINVALIDATED");

            // Registro 8
            ArrayList<byte[]> regEvtList = new ArrayList<>();
            // Only the first event record is decoded for the Event entry; the others are kept raw
            // only.
            byte[] regEvtE = ((AbstractCalypsoCard) apduChannel).readRecord(8, 1);
            JSONObject regEvtJson_item = conversation.decode("alias_EventLog", regEvtE);
            regEvtList.add(regEvtE);
            // Records 2 to 4 are optional. The first failed read is logged and ends the loop, so
            // regEvtList holds between one and four records.
            for (int k = 1; k < 4; k++) {
                try {
                    regEvtList.add(((AbstractCalypsoCard) apduChannel).readRecord(8, k + 1));
                } catch (Exception e) {
                    ErrorLog.logError("onExecute", CardContentsCommand.class,  e, "");
                    break;
                }
            }
            JSONObject regEvtArray = buildRecords(regEvtList, 8);

            JSONArray carnetECardsJsonArray = new JSONArray();
            ArrayList<byte[]> carnetECardsList = new ArrayList<>();
            // All four contract records are kept raw, but only those with at least one non-zero
            // byte are decoded. ADDED_pointer stores the 1-based record number so counters can be
            // matched later. For example, if only record 3 has data, the array holds one item with
            // ADDED_pointer 3.
            for (int k = 0; k < 4; k++) {
                byte[] carnetE = ((AbstractCalypsoCard) apduChannel).readRecord(9, k + 1);
                carnetECardsList.add(carnetE);
                for (int j = 0; j < carnetE.length; j++) {
                    if (carnetE[j] != 0) {
                        JSONObject item = conversation.decode("alias_Contract", carnetE);
                        item.put("ADDED_pointer", k + 1);
                        carnetECardsJsonArray.put(item);
                        break;
                    }

                }
            }
            JSONObject carnetECardsArray = buildRecords(carnetECardsList, 9);

            // Record 30 is read and decoded whatever its content, unlike the contract records
            // above.
            byte[] carnetE = ((AbstractCalypsoCard) apduChannel).readRecord(30, 1);
            JSONObject carnetJson_item = conversation.decode("alias_BestContractList", carnetE);
            ArrayList<byte[]> carnetArray = new ArrayList<>();
            carnetArray.add(carnetE);
            JSONObject carnetArray_item = buildRecords(carnetArray, 30);

            // Contatori
            for (int k = 0; k < 4; k++) {
                // Counter k comes from record 10 + k and goes to the contract whose ADDED_pointer
                // is k + 1, so record 12 goes to contract 3. Counters for all-zero contract slots
                // are read and decoded, then dropped.
                JSONObject counterEJson_item = conversation.decode("alias_Counter", ((AbstractCalypsoCard) apduChannel).readRecord(10 + k, 1));
                JSONObject carnet = null;
                for (int l = 0; l < carnetECardsJsonArray.length(); l++) {
                    JSONObject item = carnetECardsJsonArray.optJSONObject(l);
                    if (item.optInt("ADDED_pointer") == k + 1) {
                        carnet = item;
                    }
                }
                if (carnet != null) {
                    carnet.put("ADDED_counter", counterEJson_item);
                }
            }

            // Record 25
            byte[] shoppingCartE = ((AbstractCalypsoCard) apduChannel).readRecord(25, 1);
            ArrayList<byte[]> shoppingCartArray= new ArrayList<>();
            shoppingCartArray.add(shoppingCartE);
            JSONObject shoppingCartArray_item = buildRecords(shoppingCartArray, 25);

           JSONArray carnetECardsArray_item = new JSONArray();

            // The files array always holds five groups in this order: contracts, environment
            // holder, event log, best-contract list, record 25.
            carnetECardsArray_item.put(carnetECardsArray).put(envHolderArray_item).put(regEvtArray).put(carnetArray_item).put(shoppingCartArray_item);

            cardInfo.put("Contracts", carnetECardsJsonArray);
            cardInfo.put("Environment", envHolderJson);
            cardInfo.put("Event", regEvtJson_item);
            cardInfo.put("BestContractList", carnetJson_item);


            // cardInfos carries only the invalidation flag.
            remainingAmountJson.put("cardIsInvalidated", card_invalidato);

            JSONObject cardrecord_item = new JSONObject();
            cardrecord_item.put("", getParams()[0]);
            cardrecord_item.put("", ((CalypsoCard) apduChannel).getSerialNumber());

            if (withFiles) {
                cardrecord_item.put("files", carnetECardsArray_item);
            }

            json.put("cardContents", cardInfo);
            json.put("cardInfos", remainingAmountJson);
            json.put("cardRecords", cardrecord_item);
            // Both flags are fixed to false for this read.
            json.put("isAuthenticated", false);
            json.put("online", false);

        } catch (Exception e) {
            // Busy is cleared before the rethrow so a failed read does not leave the connection
            // marked busy.
            ErrorLog.logError("onExecute", CardContentsCommand.class,  e, "");
            ((AbstractCalypsoCard) apduChannel).setBusy(false);
            throw e;
        }
        ((AbstractCalypsoCard) apduChannel).setBusy(false);
        return json;
    }

    @Override
    public final void finishTransaction() {

    }

   /**
    * Builds an object with the record number and a records array of hex strings in list order; an
    * empty list gives an empty array. For example, one record from file 30 gives number 30 and a
    * single hex string.
    */
   public static JSONObject buildRecords(ArrayList<byte[]> recs, int recType) throws JSONException {
        JSONObject items = new JSONObject();
        items.put("", recType);
        JSONArray records = new JSONArray();
        Iterator<byte[]> iterator = recs.iterator();
        while (iterator.hasNext()) {
            byte[] rec = iterator.next();
            records.put(HexUtil.toHex(rec));
        }
        items.put("records", records);
        return items;
    }

    @Override
    public String toString() {
        return "{redacted}";
    }
}
