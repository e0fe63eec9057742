/*
 * Stateless class whose public constructor ignores its int argument and calls the private one.
 */
package app.positions;

public final class PositionsMarker {
    public PositionsMarker(int marker) {
        this();
    }

    private PositionsMarker() {
    }
}
