/*
 * Holds one shared StationDirections instance, built once with marker zero.
 */
package app.meltario.station;

public final class StationDirectionsHolder {

    private StationDirectionsHolder() {
    }

    public static final StationDirections defaultDirections = new StationDirections(0);

}
