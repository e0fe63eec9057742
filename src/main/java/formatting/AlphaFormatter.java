package formatting;

import org.json.JSONObject;

import app.decode.Decoder;
import bitmap.decode.BitCodec;

/**
 * Decodes letters packed five bits each: 1 is 'A', 2 is 'B' ... up to the alphabet size given;
 * 0 and values past the alphabet stand for a space. Bits that do not fill a last letter are
 * ignored.
 */
public final class AlphaFormatter implements Decoder {
    public final int alphabetSize;

    public AlphaFormatter(int alphabetSize) {
        this.alphabetSize = alphabetSize;
    }

    @Override
    public JSONObject decode(byte[] contents, int size) {
        JSONObject result = new JSONObject();
        try {
            result.put("Value", "");
            boolean[] bits = BitCodec.bytesToBits(contents);
            // The field's bits are right-aligned in the bytes, so the letters start after the
            // padding.
            int start = Math.max(0, bits.length - size);
            StringBuilder text = new StringBuilder();
            for (int i = start; i + 5 <= bits.length; i += 5) {
                int value = 0;
                for (int b = i; b < i + 5; b++) {
                    value = (value << 1) | (bits[b] ? 1 : 0);
                }
                text.append(value >= 1 && value <= alphabetSize ? (char) ('A' + value - 1) : ' ');
            }
            result.put("Value", text.toString().trim());
        } catch (Exception e) {
            // The empty value stays.
        }
        return result;
    }
}
