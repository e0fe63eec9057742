/*
 * Fills the padding with random bytes and stores the pad length in the last byte; removePadding
 * reads that byte back. init must run before addPadding, because random starts as null.
 */
package padding;

import java.security.SecureRandom;

import org.bouncycastle.crypto.CryptoServicesRegistrar;
import org.bouncycastle.crypto.InvalidCipherTextException;

public final class RandomBytePadding implements padding.PaddingScheme {
    public SecureRandom random;

    @Override
    public void init(SecureRandom secureRandom) {
        // CryptoServicesRegistrar falls back to its default SecureRandom when given null, so
        // random is set after any init call.
        this.random = CryptoServicesRegistrar.getSecureRandom(secureRandom);
    }

    @Override
    public int removePadding(byte[] block) throws InvalidCipherTextException {
        // Only checks that the count is at most the block length; 0 also passes, and the random
        // bytes are not checked.
        int count = block[block.length - 1] & 0xff;
        if (count <= block.length) {
            return count;
        }
        throw new InvalidCipherTextException("pad block corrupted");
    }

    @Override
    public int addPadding(int offset, byte[] block) {
        // Example: offset 13 in a 16-byte block fills bytes 13 and 14 randomly and sets byte 15 to
        // 3.
        byte length = (byte) (block.length - offset);
        int i = offset;
        for (; i < block.length - 1; i++) {
            block[i] = (byte) this.random.nextInt();
        }
        // The last padding byte holds the padding length.
        block[i] = length;
        return length;
    }
}
