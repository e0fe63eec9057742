/*
 * Exposes one shared PositionsHolderCompanion created at class load; the class itself cannot be
 * instantiated.
 */
package app.positions;

public final class PositionsHolder {
    public static final PositionsHolderCompanion INSTANCE = new PositionsHolderCompanion(0);

    private PositionsHolder() {
    }
}
