/*
 * Holds one shared MeltarioDirections instance, built once with marker zero.
 */
package app.meltario.station;

public final class MeltarioDirectionsHolder {

    private MeltarioDirectionsHolder() {
    }

    public static final MeltarioDirections defaultDirections = new MeltarioDirections(0);

}
