/*
 * Turns a field's raw bytes into a JSON object whose Value holds HexEncoder.encode of the whole
 * byte array.
 */
package app.util3;

import org.json.JSONObject;

import app.decode.Decoder;
import app.util4.ErrorLog;

/**
 * Decodes Binary Coded Decimal field values.
 */
public final class BcdFormatter implements Decoder {
    public final FieldFormats fieldFormats;

    public BcdFormatter(FieldFormats fieldFormats) {
        this.fieldFormats = fieldFormats;
    }

    @Override
    public JSONObject decode(byte[] contents, int size) {

        JSONObject result = new JSONObject();

        try {
            // Value is set first so that, if encoding throws, the logged failure still returns an
            // object with a Value key holding the preset text.
            result.put("Value", "");

            String resultCounterValue = HexEncoder.encode(contents);
            result.put("Value", resultCounterValue);
        }
        catch(Exception e) {
            ErrorLog.logError("mBCDFormat", FieldFormats.class, e, "");
        }

        return result;
    }
}
