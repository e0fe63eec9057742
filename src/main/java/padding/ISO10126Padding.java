/*
 * Pads a block with random bytes, or with zeros when init received no SecureRandom, and stores the
 * pad length in the final byte. removePadding reads that byte back.
 */
package padding;

import java.security.SecureRandom;

import org.bouncycastle.crypto.InvalidCipherTextException;

public final class ISO10126Padding implements padding.PaddingScheme {
    /**
     * Set by init; null makes addPadding write zero bytes.
     */
    public SecureRandom random = null;

    @Override
    public void init(SecureRandom secureRandom) {
        this.random = secureRandom;
    }

    @Override
    public int removePadding(byte[] block) throws InvalidCipherTextException {
        // Only the range is checked: any count from 0 up to the block length passes, and the
        // filler bytes are not inspected.
        int count = block[block.length - 1] & 0xff;
        if (count <= block.length) {
            return count;
        }
        throw new InvalidCipherTextException("pad block corrupted");
    }

    @Override
    public int addPadding(int offset, byte[] block) {
        // Example: a 16-byte block with data ending at offset 11 gets bytes 11 to 14 filled and
        // byte 15 set to 5, and 5 is returned.
        byte length = (byte) (block.length - offset);
        int i = offset;
        for (; i < block.length - 1; i++) {
            if (this.random == null) {
                block[i] = 0;
            } else {
                block[i] = (byte) random.nextInt();
            }
        }
        // The last padding byte holds the padding length.
        block[i] = length;
        return length;
    }
}
