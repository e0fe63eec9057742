/*
 * Turns a byte array into a string of decimal nibble values.
 */
package app.util3;

public final class HexEncoder {
    public HexEncoder() {

    }

    // Each nibble is appended as its decimal value (0-15), high nibble first.
    public static String encode(byte[] bytes) {
        StringBuffer buffer = new StringBuffer();
        int position = 0;
        int length = bytes.length;
        while (position < length) {
            // For 0xAB the masked byte is negative, so after the shift the extra & 0x0F is what
            // brings the high nibble to 10; the whole byte comes out as 1011.
            byte digit = (byte) ((byte) (0x000000F0 & bytes[position]) >>> 4);
            buffer.append(new StringBuffer().append((byte) (digit & 0x0000000F))
                    .append((byte) (bytes[position] & 0x0000000F)).toString());
            position = position + 1;
        }
        return buffer.toString();
    }
}
