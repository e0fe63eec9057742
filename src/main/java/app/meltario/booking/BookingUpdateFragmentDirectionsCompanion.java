/*
 * An empty holder whose public int constructor ignores its argument.
 */
package app.meltario.booking;

public final class BookingUpdateFragmentDirectionsCompanion {
    public BookingUpdateFragmentDirectionsCompanion(int marker) {
        this();
    }

    private BookingUpdateFragmentDirectionsCompanion() {}
}
