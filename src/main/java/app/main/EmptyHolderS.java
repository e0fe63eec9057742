/*
 * Memberless final class; the public constructor ignores its int argument and delegates to the
 * private one.
 */
package app.main;

public final class EmptyHolderS {
    public EmptyHolderS(int i) {
        this();
    }

    private EmptyHolderS() {
    }
}
