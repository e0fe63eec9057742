/*
 * Stateless class whose public constructor ignores its int argument and delegates privately.
 */
package app.positions;

public final class PositionsHolderCompanion {
    public PositionsHolderCompanion(int marker) {
        this();
    }

    private PositionsHolderCompanion() {
    }
}
