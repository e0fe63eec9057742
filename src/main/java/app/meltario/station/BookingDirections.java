/*
 * Empty directions type whose int constructor ignores its marker argument.
 */
package app.meltario.station;

public final class BookingDirections {

    public BookingDirections(int marker) {
        this();
    }

    private BookingDirections() {
    }

}
