/*
 * Builds the per-sub-period counter layout as a JSON object with a fields array of two entries: a
 * Date of size 14 followed by a Decimal of size 8.
 */
package app.util3;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util4.ErrorLog;

public final class CounterSubPeriodFields {

    public static JSONObject getCounterBySubPeriodModel(){

        JSONObject CounterBySubPeriodModel = new JSONObject();

        try {

            JSONArray blocks = new JSONArray();
            JSONObject block = new JSONObject();

            block.put("name","EventPeriodStartValidityDate").put("size", 14).put("bitmap", false).put("format", "Date");
            blocks.put(block);

            block = new JSONObject();
            block.put("name","ContractDataSoldPeriod2").put("size", 8).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);


            // Put last, so a logged failure above returns an object with no fields key.
            CounterBySubPeriodModel.put("fields", blocks);
        }
        catch (Exception e) {
            ErrorLog.logError("getCounterBySubPeriodModel", CounterSubPeriodFields.class, e, "");
        }

        return CounterBySubPeriodModel;
    }
}
