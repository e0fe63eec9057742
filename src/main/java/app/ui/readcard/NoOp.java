/*
 * Empty final class; the public constructor ignores its int and calls the private one.
 */
package app.ui.readcard;

public final class NoOp {
    private NoOp() {
    }

    public NoOp(int i) {
        this();
    }
}
