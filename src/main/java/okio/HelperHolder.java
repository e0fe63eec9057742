/*
 * Has no fields or behavior; the public int constructor ignores its argument and delegates to the
 * private one.
 */
package okio;

public final class HelperHolder {
   private HelperHolder() {
   }

   public HelperHolder(int marker) {
      this();
   }
}
