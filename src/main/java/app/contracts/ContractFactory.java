package app.contracts;

import model.CardReader;

import org.json.JSONObject;

/**
 * Factory that creates card readers from card contract JSON.
 */
public abstract class ContractFactory {

    /**
     * Creates a card reader holding the supplied card contract json.
     *
     * @param cardObject card contract json
     * @return the created card reader.
     */
    public abstract CardReader createContract(JSONObject cardObject);
}
