/*
 * Holds one shared UnitMarker, created once when this class is initialized.
 */
package app.resources;

public final class UnitMarkerHolder {
   public static final UnitMarker marker = new UnitMarker(0);

   private UnitMarkerHolder() {
   }
}
