/*
 * Converts between bytes and uppercase hex text. toHex and toHexRange emit two characters per
 * byte, high nybble first. fromHex and parseHexInto accept digits in either case, skip space and
 * control characters, and stop at the first other character. fromHex returns a new array sized to
 * the digits read, while parseHexInto writes into the caller's buffer.
 */
package app.util4;

public final class HexUtil {
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    public static final char[] HEX_DIGITS_ALT = "0123456789ABCDEF".toCharArray();

    public static String toHexRange(int offset, byte[] buffer, int count) {
        if (offset > buffer.length) return "";
        // The count is clipped to the bytes that remain: offset 2 in a 4-byte buffer with count 5
        // gives 2 bytes, which is 4 characters.
        if (count > buffer.length - offset) count = buffer.length - offset;
        char[] chars = new char[count * 2];
        for (int i = 0; i < count; i++) {
            byte b = buffer[offset + i];
            chars[i * 2] = HEX_DIGITS_ALT[(b & 0xFF) >>> 4];
            chars[i * 2 + 1] = HEX_DIGITS_ALT[b & 0x0F];
        }
        return new String(chars);
    }

    public static String toHex(byte[] buffer) {
        char[] chars = new char[buffer.length * 2];
        for (int i = 0; i < buffer.length; i++) {
            byte b = buffer[i];
            // Masking with 0xFF before the shift stops a negative byte from sign-extending: byte
            // -16 becomes 240, 240 >>> 4 is 15, so the digit is 'F'.
            chars[i * 2] = HEX_DIGITS[(b & 0xFF) >>> 4];
            chars[i * 2 + 1] = HEX_DIGITS[b & 0x0F];
        }
        return new String(chars);
    }

    public static byte[] fromHex(String hex) {
        // The array is sized as if every character were a digit. Skipped whitespace leaves unused
        // slots at the front, and the trim below drops them.
        int n = (hex.length() + 1) / 2;
        byte[] result = new byte[n];
        int write = n;
        int pending = -1;

        // The scan runs right to left, so an odd leftover digit is the leftmost one and becomes a
        // byte by itself: "ABC" gives 0x0A, 0xBC.
        for (int i = hex.length() - 1; i >= 0; i--) {
            int ch = hex.charAt(i);

            int value;
            if (ch >= '0' && ch <= '9') {
                value = ch - '0';
            } else if (ch >= 'a' && ch <= 'f') {
                value = ch - 'a' + 10;
            } else if (ch >= 'A' && ch <= 'F') {
                value = ch - 'A' + 10;
            } else if (ch < 0 || ch > ' ') {
                break; // invalid character — stop parsing
            } else {
                continue; // whitespace — skip
            }

            if (pending < 0) {
                // first nybble of this byte pair
                pending = value;
            } else {
                // second nybble — combine immediately
                result[--write] = (byte) (pending | (value << 4));
                pending = -1;
            }
        }

        // flush the last pending nybble (odd count)
        if (pending >= 0) {
            result[--write] = (byte) pending;
        }

        if (write <= 0) return result; // buffer fully used, nothing to trim
        // write counts the unfilled front slots. For "A B", n is 2 but only index 1 is filled, so
        // the single byte is copied out.
        int offset = n - write;
        byte[] trimmed = new byte[offset];
        if (n > write) {
            System.arraycopy(result, write, trimmed, 0, offset);
        }
        return trimmed;
    }

    /**
     * The buffer must have room for half the digits, rounded up, starting at offset. An odd last
     * digit fills only the high nybble, so "A1F" writes 0xA1 and then 0xF0.
     */
    public static void parseHexInto(byte[] buffer, String hex, int offset) {
        int pending = -1;
        for (int i = 0, length = hex.length(); i < length; i++) {
            int ch = hex.charAt(i);

            int value;
            if (ch >= '0' && ch <= '9') {
                value = ch - '0';
            } else if (ch >= 'a' && ch <= 'f') {
                value = ch - 'a' + 10;
            } else if (ch >= 'A' && ch <= 'F') {
                value = ch - 'A' + 10;
            } else if (ch < 0 || ch > ' ') {
                break; // invalid character — stop parsing
            } else {
                continue; // whitespace — skip
            }

            if (pending < 0) {
                // first nybble of this byte pair
                pending = value;
            } else {
                buffer[offset] = (byte) ((pending << 4) | value);
                pending = -1;
                offset += 1;
            }
        }
        if (pending >= 0) {
            buffer[offset] = (byte) (pending << 4);
        }
    }
}
