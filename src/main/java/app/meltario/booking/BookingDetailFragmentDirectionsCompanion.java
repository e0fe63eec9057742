/*
 * An empty holder whose public int constructor ignores its argument.
 */
package app.meltario.booking;

public final class BookingDetailFragmentDirectionsCompanion {
    public BookingDetailFragmentDirectionsCompanion(int marker) {
        this();
    }

    private BookingDetailFragmentDirectionsCompanion() {}
}
