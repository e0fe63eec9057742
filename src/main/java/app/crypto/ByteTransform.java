package app.crypto;

import java.security.GeneralSecurityException;

/**
 * Applies a transformation to a byte array.
 */
public interface ByteTransform {
    /**
     * Applies the transformation to the given bytes.
     *
     * @param length an integer parameter of the transformation
     * @param input  the bytes to be transformed
     * @return the transformed bytes
     * @throws GeneralSecurityException when the transformation fails
     */
    byte[] transform(int length, byte[] input) throws GeneralSecurityException;
}
