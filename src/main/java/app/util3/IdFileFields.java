/*
 * Builds the ID file layout: a JSON object whose fields array lists six fixed entries, none
 * flagged as a bitmap. Their sizes add up to 20 + 8 + 1 + 1 + 14 + 14 = 58.
 */
package app.util3;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util4.ErrorLog;

public final class IdFileFields {

    public static JSONObject getIDFileModel() {

        JSONObject IDFileModel = new JSONObject();

        try {

            JSONArray blocks = new JSONArray();

            JSONObject block = new JSONObject();
            block.put("name", "AgentID").put("size", 20).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "AgentCompany").put("size", 8).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            // The two mode flags are one-unit Boolean entries, each paired with a size-14 end date
            // further down.
            block.put("name", "OperatingModeAuthorized").put("size", 1).put("bitmap", false).put("format", "Boolean");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "MaintenanceModeAuthorized").put("size", 1).put("bitmap", false).put("format", "Boolean");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "OperatingModeValidityEndDate").put("size", 14).put("bitmap", false).put("format", "Date");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "MaintenanceModeValidityEndDate").put("size", 14).put("bitmap", false).put("format", "Date");
            blocks.put(block);


            // Put last; on a logged exception the object is returned without fields.
            IDFileModel.put("fields", blocks);
        } catch (Exception e) {
            ErrorLog.logError("getIDFileModel", IdFileFields.class, e, "");
        }

        return IDFileModel;
    }
}
