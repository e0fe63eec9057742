package app.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {
    /** Reads the whole stream until EOF and returns collected bytes. */
    public static byte[] readAllBytes(final InputStream in) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        final byte[] buf = new byte[4096];
        int read;

        // read returns -1 only at EOF; a zero-byte read writes nothing and the loop goes on.
        while ((read = in.read(buf, 0, buf.length)) >= 0) {
            out.write(buf, 0, read);
        }

        return out.toByteArray();
    }

    /** Reads up to {@code len} bytes, blocking until all bytes are read or EOF reached. */
    public static int readFully(final InputStream in, final byte[] buf, final int off, final int len)
            throws IOException {
        int total = 0;

        while (total < len) {
            // Each read asks only for the missing tail: with len 10 and 4 bytes read, it asks for
            // 6 at off + 4.
            final int read = in.read(buf, off + total, len - total);
            if (read < 0) {
                break;
            }

            total += read;
        }

        // This is less than len only when EOF came first, so callers must compare it with len.
        return total;
    }
}
