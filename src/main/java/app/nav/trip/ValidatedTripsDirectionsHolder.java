/*
 * Holds one shared ValidatedTripsDirections instance, built once with marker zero.
 */
package app.nav.trip;

public final class ValidatedTripsDirectionsHolder {

    private ValidatedTripsDirectionsHolder() {
    }

    public static final ValidatedTripsDirections defaultDirections = new ValidatedTripsDirections(0);

}
