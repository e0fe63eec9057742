/*
 * Pads with zero bytes and removes padding by counting the trailing zeros.
 */
package padding;

import java.security.SecureRandom;

public final class ZeroBytePadding implements padding.PaddingScheme {
    @Override
    public void init(SecureRandom secureRandom) {
    }

    @Override
    public int removePadding(byte[] block) {
        int length;
        // Data that itself ends in zero bytes loses them too: a block ending 41 00 00 00 returns
        // 3.
        for (length = block.length; length > 0 && block[length - 1] == 0; length--) {
        }
        return block.length - length;
    }

    @Override
    public int addPadding(int offset, byte[] block) {
        // Returns the number of bytes filled, block.length minus offset.
        int length = block.length - offset;
        while (offset < block.length) {
            block[offset] = 0;
            offset++;
        }
        return length;
    }
}
