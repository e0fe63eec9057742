/*
 * Memberless final class; the public constructor ignores its int argument and delegates to the
 * private one.
 */
package app.main;

public final class EmptyHolderV {
    public EmptyHolderV(int i) {
        this();
    }

    private EmptyHolderV() {
    }
}
