/*
 * Builds the counter record layout: a JSON object whose fields array has a single Decimal entry of
 * size 24. If building fails, the error is logged and the object comes back without fields.
 */
package app.util3;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util4.ErrorLog;

public final class CounterFields {

    public static JSONObject getCounterModel() {

        JSONObject CounterModel = new JSONObject();

        try {

            JSONArray blocks = new JSONArray();
            JSONObject block = new JSONObject();

            block.put("name", "ContractDataValidityJourneys").put("size", 24).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);


            CounterModel.put("fields", blocks);
        }
        catch (Exception e) {
            ErrorLog.logError("getCounterModel", CounterFields.class, e, "");
        }

        return CounterModel;
    }
}
