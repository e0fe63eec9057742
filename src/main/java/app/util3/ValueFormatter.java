/*
 * Decodes a field's bytes into a JSON object with a Value string, chosen by kind. Kind 0 maps a
 * number to a language code, and any other kind builds a day/month/year text. Each branch presets
 * Value to a default, so a logged failure still returns that default.
 */
package app.util3;

import java.math.BigInteger;
import java.util.Arrays;

import org.json.JSONObject;

import app.decode.Decoder;
import app.util4.ErrorLog;
import bitmap.decode.BitCodec;

public final class ValueFormatter implements Decoder {
    public final int kind;

    public ValueFormatter(int k) {
        this.kind = k;
    }

    @Override
    public JSONObject decode(byte[] contents, int size) {

        switch (kind) {

            case 0:
                JSONObject result0 = new JSONObject();

                try {
                    String resultLanguage = "UNKNOWN_LANGUAGE";

                    result0.put("Value", resultLanguage);

                    String hexData = BitCodec.bytesToHex(contents);

                    // The hex text is read as base 16 and rewritten in base 10, so bytes 0x00 0x02
                    // give 2, which maps to EN. A value too large for int makes parseInt throw,
                    // and Value stays UNKNOWN_LANGUAGE.
                    BigInteger bigInteger = new BigInteger(hexData, 16);
                    String binaryValue = bigInteger.toString(10);

                    int decimalNumber = Integer.parseInt(binaryValue);

                    switch (decimalNumber) {
                        case 1:
                            resultLanguage = "FR";
                            break;
                        case 2:
                            resultLanguage = "EN";
                            break;
                        default:
                            break;
                    }

                    result0.put("Value", resultLanguage);
                }
                catch(Exception e) {
                    ErrorLog.logError("decodeField", ValueFormatter.class, e, "");
                }

                return result0;

            default:
                JSONObject result1 = new JSONObject();

                try {
                    String resultDate =  "01/01/1900";
                    result1.put("Value", resultDate);

                    // two year bytes, then one byte each for month and day
                    byte[] byteYear = Arrays.copyOfRange(contents, 0, 2);
                    // Bytes 0–1 hold the year, byte 2 the month and byte 3 the day, and any later
                    // bytes are ignored. With fewer than 3 bytes a copy starts past the end and
                    // throws, leaving 01/01/1900. Exactly 3 bytes zero-fills the day.
                    byte[] byteMonth = Arrays.copyOfRange(contents, 2, 3);
                    byte[] byteDay = Arrays.copyOfRange(contents, 3, 4);

                    String resultYear = HexEncoder.encode(byteYear);
                    String resultMonth = HexEncoder.encode(byteMonth);
                    String resultDay = HexEncoder.encode(byteDay);

                    // Parts are joined day first, the reverse of their byte order.
                    String resultContents = resultDay + "/" + resultMonth + "/" + resultYear;

                    result1.put("Value", resultContents);
                }
                catch(Exception e) {
                    ErrorLog.logError("mDateFFormat", ValueFormatter.class, e, "");
                }

                return result1;
        }
    }
}
