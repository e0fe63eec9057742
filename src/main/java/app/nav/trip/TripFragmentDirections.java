/*
 * Empty directions type whose int constructor ignores its marker argument.
 */
package app.nav.trip;

public final class TripFragmentDirections {

    public TripFragmentDirections(int marker) {
        this();
    }

    private TripFragmentDirections() {
    }

}
