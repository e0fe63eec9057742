package app.contracts;

import org.json.JSONObject;

/**
 * Builds SocialStatus objects from holder data parsed into a JSONObject.
 */
public abstract class ProfessionParser {

    /**
     * Constructs a SocialStatus from the supplied holder json.
     *
     * @param holderObject json object containing the holder data.
     * @param item the index of the Social Status element to be built.
     * @return the SocialStatus built from the json object, or null.
     */
    public abstract SocialStatus parse(JSONObject holderObject, int item);
}
