/*
 * Duplicates byte output onto two streams, the first typed as a FilterOutputStream, so a single
 * writer can feed both at once.
 */
package app.io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;


/** Passes every call on to both wrapped streams, the first one before the second. */
public final class TeeOutputStream extends OutputStream {
    public final OutputStream first;

    public final OutputStream second;

    public TeeOutputStream(final FilterOutputStream first, final OutputStream second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void write(int oneByte) throws IOException {
        // If first throws an IOException, the call stops there and second never receives the data.
        first.write(oneByte);
        second.write(oneByte);
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        // The whole-array call is forwarded as it is, so each stream's own write(byte[]) runs
        // rather than the offset version.
        first.write(buffer);
        second.write(buffer);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        first.write(buffer, offset, length);
        second.write(buffer, offset, length);
    }

    @Override
    public void flush() throws IOException {
        first.flush();
        second.flush();
    }

    @Override
    public void close() throws IOException {
        // If first.close throws, second stays open, because the exception skips the second call.
        first.close();
        second.close();
    }

}
