/*
 * Stateless class whose public constructor ignores its int argument and calls the private one.
 */
package app.positions;

public final class PositionsCompanion {
    public PositionsCompanion(int marker) {
        this();
    }

    private PositionsCompanion() { }
}
