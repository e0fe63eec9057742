/*
 * Has no fields or behavior; the public int constructor ignores its argument and delegates to the
 * private one.
 */
package okio;

public final class UtilityHolder {
   private UtilityHolder() {
   }

   public UtilityHolder(int marker) {
      this();
   }
}
