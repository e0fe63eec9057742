/*
 * Stateless holder; the int constructor ignores its argument.
 */
package ui.state;

public final class EmptyHolderState {
    private EmptyHolderState() {
    }

    public EmptyHolderState(int n) {
        this();
    }
}
