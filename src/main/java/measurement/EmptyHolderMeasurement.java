/*
 * Stateless holder; the int constructor ignores its argument.
 */
package measurement;

public final class EmptyHolderMeasurement {
    private EmptyHolderMeasurement() {
    }
    public EmptyHolderMeasurement(int paramInt) {
        this();
    }
}
