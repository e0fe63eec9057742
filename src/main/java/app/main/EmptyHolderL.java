/*
 * Memberless final class; the public constructor ignores its int argument and delegates to the
 * private one.
 */
package app.main;

public final class EmptyHolderL {
    public EmptyHolderL(int i) {
        this();
    }

    private EmptyHolderL() {
    }
}
