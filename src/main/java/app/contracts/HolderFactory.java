package app.contracts;

import app.card.ui.ContractItem;

import org.json.JSONObject;

/**
 * Subclasses may return null instead of an item, as NullHolderFactory does.
 */
public abstract class HolderFactory {

    /**
     * Creates a holder item from the supplied holder json.
     *
     * @param holderObject holder json
     * @return the item constructed from the supplied json object.
     */
    public abstract ContractItem createHolder(JSONObject holderObject);
}
