/*
 * Empty directions type whose int constructor ignores its marker argument.
 */
package app.nav.trip;

public final class ValidatedTripsDirections {

    public ValidatedTripsDirections(int marker) {
        this();
    }

    private ValidatedTripsDirections() {
    }

}
