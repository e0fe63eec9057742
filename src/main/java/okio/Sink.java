/*
 * Declares a closeable, flushable destination that takes a byte count from a Buffer and exposes a
 * Timeout.
 */
package okio;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
   void writeFromBuffer(Buffer source, long byteCount);

   Timeout timeout();

   @Override
   void flush();

   @Override
   void close();
}
