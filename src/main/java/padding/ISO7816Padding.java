/*
 * Marks the end of the data with a 0x80 byte followed by zero bytes, and finds that marker again
 * when removing padding.
 */
package padding;

import java.security.SecureRandom;

import org.bouncycastle.crypto.InvalidCipherTextException;

public final class ISO7816Padding implements padding.PaddingScheme {
    @Override
    public void init(SecureRandom secureRandom) {
    }

    @Override
    public int removePadding(byte[] block) throws InvalidCipherTextException {
        int length = block.length - 1;
        // Scans back over trailing zeros, stopping at index 0, so an all-zero block ends its scan
        // on block[0].
        while (length > 0 && block[length] == 0) {
            length--;
        }
        // Example: an 8-byte block ending 80 00 00 stops at index 5, so 3 is returned. A block
        // without the 0x80 marker is rejected.
        if (block[length] == Byte.MIN_VALUE) {
            return block.length - length;
        }
        throw new InvalidCipherTextException("pad block corrupted");
    }

    @Override
    public int addPadding(int offset, byte[] block) {
        int length = block.length - offset;
        // offset must be below block.length, because the marker always takes one byte.
        block[offset] = Byte.MIN_VALUE;
        int i = offset + 1;
        while (i < block.length) {
            block[i] = 0;
            i++;
        }
        return length;
    }
}
