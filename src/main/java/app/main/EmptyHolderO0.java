/*
 * Memberless final class; the public constructor ignores its int argument and delegates to the
 * private one.
 */
package app.main;

public final class EmptyHolderO0 {
    public EmptyHolderO0(int i) {
        this();
    }

    private EmptyHolderO0() {
    }
}
