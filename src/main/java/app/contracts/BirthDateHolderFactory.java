package app.contracts;

import app.card.ui.ContractItem;

import org.json.JSONObject;

/**
 * Creates holder items carrying the holder's birth date.
 */
public final class BirthDateHolderFactory extends HolderFactory {

    /**
     * Constructs the ContractItem object for the holder with the holder's birth date.
     * The birth date is null when it is missing or reads "00/00/0000".
     *
     * @param holderObject json object containing the data read from the card with the holder's birth date.
     * @return the ContractItem object containing the holder's birth date.
     */
    @Override
    public final ContractItem createHolder(JSONObject holderObject) {
        // Uses contains, not equals, so any value that includes "00/00/0000" becomes null, as does
        // a missing key.
        String birthDate = (holderObject.has("HolderBirthDate") && !holderObject.optString("HolderBirthDate").contains("00/00/0000"))
                ? holderObject.optString("HolderBirthDate")
                : null;
        // The item gets the raw date string; no date parsing happens here.
        return new ContractItem(23, this, holderObject, birthDate);
    }
}
