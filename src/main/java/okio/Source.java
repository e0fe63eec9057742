/*
 * Declares a closeable origin that reads into a Buffer for a given byteCount, returns a long and
 * exposes a Timeout.
 */
package okio;

import java.io.Closeable;

public interface Source extends Closeable {
   long read(Buffer sink, long byteCount);

   Timeout timeout();
}
