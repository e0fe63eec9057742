/*
 * Memberless final class; the public constructor ignores its int argument and delegates to the
 * private one.
 */
package app.cardinfo;

public final class EmptyHolderO {
    public EmptyHolderO(int i) {
        this();
    }

    private EmptyHolderO() {
    }
}
