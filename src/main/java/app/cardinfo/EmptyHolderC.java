/*
 * Memberless final class; the public constructor ignores its int argument and delegates to the
 * private one.
 */
package app.cardinfo;

public final class EmptyHolderC {
    public EmptyHolderC(int i) {
        this();
    }

    private EmptyHolderC() {
    }
}
