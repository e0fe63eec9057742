/*
 * Creates the card reader by passing this factory and the card json to the w_2 constructor.
 */
package app.contracts;

import model.CardReader;

import org.json.JSONObject;

public final class ProtobufContractFactory extends ContractFactory {
    @Override
    public final CardReader createContract(JSONObject cardObject) {
        return new com.google.protobuf.w_2(this, cardObject);
    }
}
