/*
 * Stateless holder; the int constructor ignores its argument.
 */
package ui.state;

public final class EmptyHolderGate {
    private EmptyHolderGate() {
    }

    public EmptyHolderGate(int n) {
        this();
    }
}
