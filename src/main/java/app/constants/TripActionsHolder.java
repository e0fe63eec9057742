/*
 * Holds one shared TripActionDefaults instance, built once with marker zero.
 */
package app.constants;

public final class TripActionsHolder {

    private TripActionsHolder() {
    }

    public static final TripActionDefaults defaultAction = new TripActionDefaults(0);

}
