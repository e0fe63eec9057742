/*
 * Holds one shared NoOp, created when this class is first initialized.
 */
package app.ui.readcard;

public final class NoOpHolder {
    public static final NoOp instance = new NoOp(0);

    private NoOpHolder() {
    }
}
