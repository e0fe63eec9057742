package app.buffer;

import java.nio.ByteBuffer;

public class ShortBufferReader {
    public ByteBuffer data;
    public int length;
    public int offset;
    public int order;

    public ShortBufferReader() {
        // Installs the shared default implementation once, on the first construction; later
        // instances leave it alone.
        if (ReaderDefaults.instance == null) {
            ReaderDefaults.instance = new ReaderImpl();
        }
    }

    // Reads the short at the given index relative to the offset, or 0 past the end.
    public final int readShort(int i) {
        int length = this.length;
        // Indexes at or past length read as 0 without touching the buffer.
        if (i >= length) {
            return 0;
        }
        ByteBuffer byteBuffer = this.data;
        int offset = this.offset;
        return byteBuffer.getShort(offset + i);
    }
}
