/*
 * Builds a TaggedHolder from the card and profile json, passing itself and a fixed kind of 22; the
 * constructor hands owner and kind unchanged to ContractBuilder.
 */
package app.contracts;

import app.continuation.TaggedHolder;
import builders.ContractBuilder;
import model.ContractResult;

import org.json.JSONObject;

public final class DefaultContractFactory extends ContractBuilder {
    @Override
    public final ContractResult createContract(JSONObject cardObject, JSONObject profileObject) {
        return new TaggedHolder(this, cardObject, profileObject, 22);
    }

    public DefaultContractFactory(Object owner, int kind) {
        super(owner, kind);
    }
}
