/*
 * Contract for padding a block from an offset and for reporting how many pad bytes to strip.
 */
package padding;

import java.security.SecureRandom;

import org.bouncycastle.crypto.InvalidCipherTextException;

public interface PaddingScheme {
    int addPadding(int offset, byte[] block);

    void init(SecureRandom secureRandom);

    int removePadding(byte[] block) throws InvalidCipherTextException;
}
