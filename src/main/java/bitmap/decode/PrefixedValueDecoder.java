/*
 * Splits a field's bits into a leading area, a length prefix and the value that prefix sizes. It
 * returns the value as hex together with its bit count and the leading bits. offset and length
 * place the prefix, and multiplier turns its count into bits, matching how computeSize sizes the
 * same field.
 */
package bitmap.decode;

import app.decode.Decoder;
import app.decode.Lifecycle;
import org.json.JSONObject;

// this is for values which are prefixed with a length
public final class PrefixedValueDecoder implements Decoder {

    public final BitSlicer slicer;
    public final int offset;
    public final int length;
    public final int multiplier;

    public PrefixedValueDecoder(BitSlicer slicer, int offset, int length, int multiplier) {
        this.slicer = slicer;

        this.offset = offset;
        this.length = length;
        this.multiplier = multiplier;
    }

    @Override
    public final JSONObject decode(byte[] arg, int mlt) {
        int lengthOfValueInBits = 0;
        JSONObject jj = new JSONObject();

        Lifecycle logger = slicer.logger;

        try {
            // Bit positions count from the first bit of the first byte, including any zero padding
            // that decodeFields put in front to fill whole bytes.
            boolean[] decodedBits = BitCodec.bytesToBits(arg);
            String bitString = BitCodec.bitsToString(decodedBits);

            logger.stop();


            // preoffset is the bits before the data portion
            boolean[] bitsLength = BitSlicer.slice(decodedBits, offset, offset + length);
            boolean[] preoffset = BitSlicer.slice(decodedBits, 0, offset);

            // The prefix is read as unsigned and scaled, e.g. offset 2, length 4 and prefix bits
            // 0011 give a count of 3; with multiplier 8 that is a 24-bit value starting at bit 6.
            int decodedLengthValue = Integer.parseInt(BitCodec.binaryToHex(BitCodec.bitsToString(bitsLength)), 16);
            lengthOfValueInBits = (decodedLengthValue * multiplier);

            int posStart = offset + length;
            // If posEnd passes the end of the bits, BitSlicer.slice fills the tail with false, so
            // a short field yields trailing zero bits and no error.
            int posEnd = posStart + lengthOfValueInBits;
            boolean[] value = BitSlicer.slice(decodedBits, posStart, posEnd);
            String valueB = BitCodec.bitsToString(value);

            logger.stop();


            String hexString = BitCodec.binaryToHex(BitCodec.bitsToString(value));
            // binaryToHex drops leading zeros, so the hex is padded back to two digits per started
            // byte, e.g. 00000001 becomes "01". A count of zero gives an empty bit string, which
            // throws into the catch with an empty Value.
            hexString = BitCodec.padLeft((((value.length%8==0?0:1)+(value.length/8))*2), hexString);
            jj.put("pb", "unknown");
            jj.put("Value", hexString);
            jj.put("lengthOfValueInBits", lengthOfValueInBits);
            jj.put("preOffset", BitCodec.bitsToString(preoffset));
            jj.put("pb", "none");

            return jj;
        } catch (Exception e) {
            try {
                jj.put("Value", "");
                jj.put("pb", e.getMessage());
            } catch (Exception e1) {
                // do nothing
            }
            return jj;
        }
    }

}
