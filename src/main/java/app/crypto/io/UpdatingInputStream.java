/*
 * Passes reads through to a wrapped stream and feeds every byte returned into a Bouncy Castle
 * Digest or Mac, chosen by mode. The running hash or MAC therefore covers exactly what the caller
 * consumed. The proxy must be the type that mode selects, or the cast fails on the first read.
 */
package app.crypto.io;

import java.io.FilterInputStream;
import java.io.IOException;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.Mac;

public final class UpdatingInputStream extends FilterInputStream {
    public final int mode;   // 0 = Digest, any other value = Mac
    public final Object proxy;

    public UpdatingInputStream(FilterInputStream inputStream, Object proxy, int mode) {
        super(inputStream);
        this.mode = mode;
        this.proxy = proxy;
    }

    @Override
    public final int read() throws IOException {
        switch (mode) {
            case 0: {
                int byteValue = this.in.read();
                // read returns -1 at end of stream, and that sentinel is never fed to the digest.
                if (byteValue >= 0) {
                    ((Digest) proxy).update((byte) byteValue);
                }
                return byteValue;
            }
            default: {
                int byteValue = this.in.read();
                if (byteValue >= 0) {
                    ((Mac) proxy).update((byte) byteValue);
                }
                return byteValue;
            }
        }
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) throws IOException {
        switch (this.mode) {
            case 0: {
                int readCount = this.in.read(bytes, offset, length);
                // Only the readCount bytes actually filled are hashed, not the full requested
                // length; asking for 64 bytes and getting 10 updates just bytes[offset] through
                // bytes[offset+9].
                if (readCount > 0) {
                    ((Digest) this.proxy).update(bytes, offset, readCount);
                }
                return readCount;
            }
            default: {
                int readCount = this.in.read(bytes, offset, length);
                if (readCount >= 0) {
                    ((Mac) this.proxy).update(bytes, offset, readCount);
                }
                return readCount;
            }
        }
    }
}
