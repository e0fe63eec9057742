/*
 * Holds one shared NoArgMarker, created once when this class is initialized.
 */
package app.resources;

public final class NoArgMarkerHolder {
   public static final NoArgMarker marker = new NoArgMarker(0);

   private NoArgMarkerHolder() {
   }
}
