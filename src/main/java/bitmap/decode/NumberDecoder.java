/*
 * Decodes a field's bytes as an unsigned integer in mode 0 or, in any other mode, as their
 * uppercase hex string, returning "Value" and "pb" in the same shape as the other decoders.
 */
package bitmap.decode;

import java.math.BigInteger;

import app.decode.Decoder;
import org.json.JSONObject;

public final class NumberDecoder implements Decoder {

    private final int mode;

    public NumberDecoder(int mode) {
        this.mode = mode;
    }

    @Override
    public final JSONObject decode(byte[] arg, int len) {
        switch (mode) {
            case 0:
            {
                String decodedPb = "none";
                JSONObject jj = new JSONObject();
                try {
                    jj.put("pb", "unknown");
                    String valueHdl = "";
                    try {
                        valueHdl = BitCodec.bytesToHex(arg);
                        // The bytes are read as unsigned big-endian; values above the int range
                        // make Integer.parseInt throw, so they are retried as a long, e.g. FF FF
                        // FF FF gives 4294967295. Values past the long range, or an empty array,
                        // throw again and end with Value 0.
                        jj.put("Value", Integer.parseInt(new BigInteger(valueHdl, 16).toString(10)));
                    } catch (Exception __) {
                        valueHdl = BitCodec.bytesToHex(arg);
                        jj.put("Value", Long.parseLong(new BigInteger(valueHdl, 16).toString(10)));

                    }
                    jj.put("pb", decodedPb);

                } catch (Exception ee) {
                    try {
                        jj.put("Value", 0);
                        jj.put("pb", ee.getMessage());
                    } catch (Exception e) {
                        // do nothing
                    }
                }
                return jj;
            }
            default:
            {
                String decodedPb = "none";
                JSONObject jj = new JSONObject();

                try {
                    jj.put("pb", "unknown");
                    String valueHdl = BitCodec.bytesToHex(arg);
                    // Every byte becomes two uppercase digits, so leading zeros are kept, e.g. 00
                    // 0A gives "000A".
                    jj.put("Value", valueHdl);
                    jj.put("pb", decodedPb);
                } catch (Exception ee) {
                    try {
                        jj.put("Value", "");
                        jj.put("pb", ee.getMessage());
                    } catch (Exception e) {
                        // do nothing
                    }
                }
                return jj;
            }
        }
    }
}
