/*
 * Empty directions type whose int constructor ignores its marker argument.
 */
package app.meltario.station;

public final class MeltarioDirections {

    public MeltarioDirections(int marker) {
        this();
    }

    private MeltarioDirections() {
    }

}
