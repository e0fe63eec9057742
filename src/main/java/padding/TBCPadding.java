/*
 * Pads with 0xff or 0x00, chosen to differ from the last bit of the data, and strips the padding
 * by counting the run of bytes equal to the final byte.
 */
package padding;

import java.security.SecureRandom;

public final class TBCPadding implements padding.PaddingScheme {
    @Override
    public void init(SecureRandom secureRandom) {
    }

    @Override
    public int removePadding(byte[] block) {
        byte b = block[block.length - 1];
        int length = block.length - 1;
        // Example: a block ending 41 ff ff counts back to the 41 and returns 2. A block of
        // identical bytes counts as all padding.
        while (length > 0 && block[length - 1] == b) {
            length--;
        }
        return block.length - length;
    }

    @Override
    public int addPadding(int offset, byte[] block) {
        // With offset 0 there is no data byte, so the block's current last byte picks the pad
        // value before it is overwritten. Data ending in 0x41 has a low bit of 1 and gets 0x00
        // padding.
        int length = block.length - offset;
        // The pad byte is the inverse of the last data bit.
        byte b = (byte) ((offset > 0 ? (block[offset - 1] & 1) == 0 : (block[block.length - 1] & 1) == 0) ? 0xff : 0);
        while (offset < block.length) {
            block[offset] = b;
            offset++;
        }
        return length;
    }
}
