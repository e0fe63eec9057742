/*
 * Holder factory that creates no item; createHolder returns null for any json input.
 */
package app.contracts;

import app.card.ui.ContractItem;

import org.json.JSONObject;

public final class NullHolderFactory extends HolderFactory {
    @Override
    public final ContractItem createHolder(JSONObject holderObject) {
        return null;
    }
}
