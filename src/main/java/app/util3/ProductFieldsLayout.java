/*
 * Builds a JSON description of nine fields, listed in a JSONArray under fields. Each entry has a
 * name, a size, a bitmap flag that is always false, and a format of Hexadecimal, Decimal, Boolean
 * or Date. The sizes add up to 96. buildLayout makes a new object on every call, so callers can
 * change the result without affecting later calls.
 */
package app.util3;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductFieldsLayout {
    public ProductFieldsLayout() {

    }

    public static JSONObject buildLayout() {
        JSONObject json = new JSONObject();
        JSONArray fields;
        try {
            fields = new JSONArray();
            // Array order is kept, so a consumer walking the entries sees them in exactly this
            // sequence.
            fields.put(new JSONObject().put("name", "NumeroMasqueCodage")
                    .put("size", 4)
                    .put("bitmap", false)
                    .put("format", "Hexadecimal"));
            fields.put(new JSONObject().put("name", "NumeroProduit")
                    .put("size", 14)
                    .put("bitmap", false)
                    .put("format", "Decimal"));
            fields.put(new JSONObject().put("name", "ReseauTransportProduit")
                    .put("size", 6)
                    .put("bitmap", false)
                    .put("format", "Boolean"));
            fields.put(new JSONObject().put("name", "BitTest")
                    .put("size", 1)
                    .put("bitmap", false)
                    .put("format", "Boolean"));
            fields.put(new JSONObject().put("name", "NumeroExploitantVendeur")
                    .put("size", 7)
                    .put("bitmap", false)
                    .put("format", "Hexadecimal"));
            fields.put(new JSONObject().put("name", "DDVContract")
                    .put("size", 14)
                    .put("bitmap", false)
                    .put("format", "Date"));
            fields.put(new JSONObject().put("name", "DLUContract")
                    .put("size", 14)
                    .put("bitmap", false)
                    .put("format", "Date"));
            fields.put(new JSONObject().put("name", "NonUtilise")
                    .put("size", 4)
                    .put("bitmap", false)
                    .put("format", "Hexadecimal"));
            fields.put(new JSONObject().put("name", "Certificat")
                    .put("size", 32)
                    .put("bitmap", false)
                    .put("format", "Decimal"));
            json.put("fields", fields);
        } catch (Exception e0) {}
        return json;
    }
}
