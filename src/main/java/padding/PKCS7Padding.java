/*
 * Fills the padding with bytes equal to the pad length, and checks every pad byte when removing
 * it.
 */
package padding;

import java.security.SecureRandom;

import org.bouncycastle.crypto.InvalidCipherTextException;

public final class PKCS7Padding implements padding.PaddingScheme {
    @Override
    public void init(SecureRandom secureRandom) {
    }

    @Override
    public int removePadding(byte[] block) throws InvalidCipherTextException {
        int count = block[block.length - 1] & 0xff;
        byte b = (byte) count;
        // A count of zero, or one larger than the block, is already a failure.
        int failed = (count > block.length ? 1 : 0) | (count == 0 ? 1 : 0);
        // Every byte is inspected so the check takes the same time whatever the padding.
        for (int i = 0; i < block.length; i++) {
            // Only the last count bytes must equal the count: a 16-byte block ending 03 03 03 has
            // bytes 13 to 15 compared and returns 3.
            failed |= (block.length - i <= count ? 1 : 0) & (block[i] != b ? 1 : 0);
        }
        if (failed == 0) {
            return count;
        }
        throw new InvalidCipherTextException("pad block corrupted");
    }

    @Override
    public int addPadding(int offset, byte[] block) {
        // Example: offset 12 in a 16-byte block writes four bytes of value 4 and returns 4.
        byte length = (byte) (block.length - offset);
        while (offset < block.length) {
            block[offset] = length;
            offset++;
        }
        return length;
    }
}
