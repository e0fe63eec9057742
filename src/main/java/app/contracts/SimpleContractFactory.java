/*
 * Returns a new CalypsoCard on each call, holding the card json and this factory; the activity,
 * callback and listener fields are explicitly left null.
 */
package app.contracts;

import model.CardReader;
import nfc.CalypsoCard;

import org.json.JSONObject;

public final class SimpleContractFactory extends ContractFactory {
    @Override
    public final CardReader createContract(JSONObject cardObject) {
        CalypsoCard calypsoCardInfo = new CalypsoCard();
        calypsoCardInfo.pendingIntent = this;
        calypsoCardInfo.activity = null;
        calypsoCardInfo.callback = null;
        calypsoCardInfo.listener = null;
        calypsoCardInfo.cardData = cardObject;

        return calypsoCardInfo;
    }
}
