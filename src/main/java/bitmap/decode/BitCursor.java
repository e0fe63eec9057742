/*
 * Tracks a read position inside one presence bitmap, so the field reader can ask, field by field,
 * whether the current bitmap bit is set. With "bitmapEndianness" set to "big" the start is forced
 * to the first bit; otherwise the caller's position is kept.
 */
package bitmap.decode;

import org.json.JSONObject;

public final class BitCursor {


    public final boolean[] bits;
    public int position;

    public BitCursor(boolean[] bits, int position, JSONObject config) {
        this.bits = bits;

        if (config == null) {
            config = new JSONObject();
        }

        String endian;
        if (config.optString("bitmapEndianness", "little").equals("big")) {
            endian = "big";
        } else {
            endian = "little";
        }
        if (endian.equals("big")) {
            this.position = BitSlicer.ZERO;
        } else {
            this.position = position;
        }
    }


    /**
     * Returns 1 or 0 for the bit under the cursor, -1 once it has moved past the end, and -2 once
     * it has moved before the start.
     */
    public final int peekBit() {
        if (this.position >= this.bits.length) {
            return -1;
        } else {
            if (this.position < 0) {
                return -2;
            }
            return this.bits[this.position] ? 1 : 0;
        }
    }

}
