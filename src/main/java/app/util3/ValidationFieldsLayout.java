/*
 * Builds a JSON description of sixteen fields in a JSONArray under fields, in a fixed order. Every
 * entry has a name, a size, a false bitmap flag, and a format of Decimal, Date, Hour or Boolean.
 * The sizes add up to 128, and a new object is built on each call.
 */
package app.util3;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ValidationFieldsLayout {
    public ValidationFieldsLayout() {

    }

    public static JSONObject buildLayout() {
        JSONObject json = new JSONObject();
        JSONArray fields;
        try {
            fields = new JSONArray();
            fields.put(new JSONObject().put("name", "CodeRejetValidation")
                    .put("size", 6)
                    .put("bitmap", false)
                    .put("format", "Decimal"));
            fields.put(new JSONObject().put("name", "DatePremiereMontee")
                    .put("size", 14)
                    .put("bitmap", false)
                    .put("format", "Date"));
            // The running size total reaches 31 with this entry; both Hour-format entries use size
            // 11.
            fields.put(new JSONObject().put("name", "HeurePremiereMontee")
                    .put("size", 11)
                    .put("bitmap", false)
                    .put("format", "Hour"));
            // This is the only one-unit entry in this layout and the only one with Boolean format.
            fields.put(new JSONObject().put("name", "BitModeSimule")
                    .put("size", 1)
                    .put("bitmap", false)
                    .put("format", "Boolean"));
            fields.put(new JSONObject().put("name", "HeureDerniereValidation")
                    .put("size", 11)
                    .put("bitmap", false)
                    .put("format", "Hour"));
            fields.put(new JSONObject().put("name", "NumeroLigne")
                    .put("size", 9)
                    .put("bitmap", false)
                    .put("format", "Decimal"));
            // The running total reaches 56 here.
            fields.put(new JSONObject().put("name", "DirectionTrajet")
                    .put("size", 4)
                    .put("bitmap", false)
                    .put("format", "Decimal"));
            fields.put(new JSONObject().put("name", "NumeroPointArret")
                    .put("size", 16)
                    .put("bitmap", false)
                    .put("format", "Decimal"));
            fields.put(new JSONObject().put("name", "CompteurCorrespondance")
                    .put("size", 3)
                    .put("bitmap", false)
                    .put("format", "Decimal"));
            fields.put(new JSONObject().put("name", "Jeton")
                    .put("size", 6)
                    .put("bitmap", false)
                    .put("format", "Decimal"));
            // The running total reaches 95 here.
            fields.put(new JSONObject().put("name", "DEVContrat")
                    .put("size", 14)
                    .put("bitmap", false)
                    .put("format", "Date"));
            fields.put(new JSONObject().put("name", "NombreUsagersPremiereMontee")
                    .put("size", 4)
                    .put("bitmap", false)
                    .put("format", "Decimal"));
            fields.put(new JSONObject().put("name", "NombreUsagersCorrespondance")
                    .put("size", 4)
                    .put("bitmap", false)
                    .put("format", "Decimal"));
            fields.put(new JSONObject().put("name", "NumeroReseauLigne")
                    .put("size", 6)
                    .put("bitmap", false)
                    .put("format", "Decimal"));
            // NonUtilise here is 3 wide with Decimal format, unlike the 4-wide Hexadecimal entry
            // of the same name in the product layout.
            fields.put(new JSONObject().put("name", "NonUtilise")
                    .put("size", 3)
                    .put("bitmap", false)
                    .put("format", "Decimal"));
            // The last entry brings the total to 128; changing any size shifts every later total.
            fields.put(new JSONObject().put("name", "Certificat")
                    .put("size", 16)
                    .put("bitmap", false)
                    .put("format", "Decimal"));
            json.put("fields", fields);
        } catch (Exception e0) {}
        return json;
    }
}
