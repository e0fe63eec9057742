/*
 * Static helpers convert between the bit, binary-string, hex-string and byte forms that the bitmap
 * decoders pass around. Bits are held as boolean arrays with each byte's most significant bit
 * first. Hex built from bytes is uppercase and keeps every digit, while hex built from a binary
 * string loses its leading zeros, so callers pad it with padLeft before calling hexToBytes.
 */
package bitmap.decode;

import java.math.BigInteger;

public final class BitCodec {
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    private static final char[] HEX_DIGIT_TABLE = "0123456789ABCDEF".toCharArray();

    /**
     * Parses the string as an unsigned base-2 number, so leading zeros are lost: "00001010" gives
     * "a".
     */
    public static String binaryToHex(String input) {
        return new BigInteger(input, 2).toString(16);
    }

    public static String bitsToString(boolean[] field) {
        char[] chars = new char[field.length];
        for (int i = 0; i < field.length; i++) {
            chars[i] = field[i] ? '1' : '0';
        }
        return new String(chars);
    }

    public static boolean[] bytesToBits(byte[] bytes) {
        boolean[] bits = new boolean[bytes.length * Byte.SIZE];
        int j = 0;
        for (int i = 0; i < bytes.length; i++) {
            byte current = bytes[i];
            // The mask walks from 0x80 down to 0x01, so the first entry of each group of eight is
            // the byte's top bit.
            for (int mask = 1 << (Byte.SIZE - 1); mask > 0; mask >>>= 1) {
                bits[j++] = (current & mask) != 0;
            }
        }
        return bits;
    }

    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static byte[] hexToBytes(String hexString) {
        String newString = hexString;
        // An odd-length string gets one leading zero, e.g. "abc" becomes "0abc" and yields two
        // bytes.
        if ((hexString.length() % 2) != 0) {
            int additionnalOffsetToZerofy = (2 - (hexString.length() % 2));
            for (int i = 0; i < additionnalOffsetToZerofy; i++) {
                newString = "0" + newString;
            }
        }
        hexString = newString;
        int len = hexString.length();

        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i+1), 16));
        }
        return data;
    }

    public static String padLeft(int length, String arg) {
        // Right-justifies arg to length characters and turns the padding spaces into zeros, e.g.
        // padLeft(4, "a") gives "000a"; any space already inside arg also becomes '0'.
        return String.format("%"+length+"s", arg).replace(' ', '0');
    }
}
