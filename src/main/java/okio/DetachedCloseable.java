/*
 * A Closeable whose close always throws IllegalStateException saying it is not attached to a
 * buffer.
 */
package okio;

import java.io.Closeable;

public final class DetachedCloseable implements Closeable {
   @Override
   public final void close() {
      throw new IllegalStateException("not attached to a buffer".toString());
   }
}
