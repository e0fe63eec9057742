/*
 * Empty directions type whose int constructor ignores its marker argument.
 */
package app.meltario.station;

public final class StationDirections {

    public StationDirections(int marker) {
        this();
    }

    private StationDirections() {
    }

}
