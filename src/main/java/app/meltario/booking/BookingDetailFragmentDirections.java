/*
 * Holds one shared companion instance; the private constructor prevents instances of this class.
 */
package app.meltario.booking;

public final class BookingDetailFragmentDirections {
    private BookingDetailFragmentDirections() {
    }
    public static final BookingDetailFragmentDirectionsCompanion Companion = new BookingDetailFragmentDirectionsCompanion(0);
}
