/*
 * Holds one shared companion instance; the private constructor prevents instances of this class.
 */
package app.meltario.booking;

public final class BookingUpdateFragmentDirections {
    private BookingUpdateFragmentDirections() {
    }
    public static final BookingUpdateFragmentDirectionsCompanion Companion = new BookingUpdateFragmentDirectionsCompanion(0);
}
