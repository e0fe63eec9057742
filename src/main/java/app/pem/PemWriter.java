/*
 * Writes a PemObject as PEM text. A BEGIN line carrying the type label comes first, then the
 * content Base64-encoded and split into lines no longer than lineBuffer, then a matching END line.
 * Any exception, checked or not, is rethrown unchanged through sneakyThrow.
 */
package app.pem;

import com.google.android.gms.internal.ads.b80;

import app.injection.InlineHelpersKt;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Writer;
import java.util.Iterator;
import java.util.List;

import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.Encoder;
import org.bouncycastle.util.encoders.EncoderException;

public final class PemWriter extends BufferedWriter {
    /**
     * Sets the maximum number of characters per body line. It must be non-null and non-empty
     * before writeObject runs, since a zero length would never advance the line loop.
     */
    public char[] lineBuffer;

    public PemWriter(Writer writer) {
        super(writer);
    }

    public final void writeObject(PemObject object) {
        try {
            String label = object.type;
            this.write("-----BEGIN " + label + "-----");
            this.newLine();
            List headers = object.headers;
            if (!headers.isEmpty()) {
                Iterator i = headers.iterator();
                if (i.hasNext()) {
                    b80.B(i.next());
                    throw null;
                }
                this.newLine();
            }
            Encoder encoder = Base64.encoder;
            byte[] content = object.content;
            int len = content.length;
            // Base64 yields 4 characters for every 3 input bytes, rounded up: 5 bytes give
            // (5+2)/3*4 = 8, so the stream needs no regrowth.
            int capacity = (len + 2) / 3 * 4;
            ByteArrayOutputStream stream = new ByteArrayOutputStream(capacity);
            try {
                Base64.encoder.encode(content, 0, len, stream);
            } catch (Exception e) {
                throw new EncoderException(InlineHelpersKt.appendMessage(e, new StringBuilder("exception encoding base64 string: ")), e);
            }
            byte[] encoded = stream.toByteArray();
            char[] buffer;
            // Each pass copies up to lineBuffer.length characters; with 100 encoded bytes and a
            // 64-char buffer, lines of 64 and 36 characters are written.
            for (int offset = 0; offset < encoded.length; offset += buffer.length) {
                int index = 0;
                while (true) {
                    buffer = this.lineBuffer;
                    if (index == buffer.length) {
                        break;
                    }
                    int position = offset + index;
                    if (position >= encoded.length) {
                        break;
                    }
                    buffer[index] = (char) encoded[position];
                    index++;
                }
                this.write(buffer, 0, index);
                this.newLine();
            }
            this.write("-----END " + label + "-----");
            this.newLine();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
