/*
 * Memberless final class; the public constructor ignores its int argument and delegates to the
 * private one.
 */
package app.main;

public final class EmptyHolderW {
    public EmptyHolderW(int i) {
        this();
    }

    private EmptyHolderW() {
    }
}
