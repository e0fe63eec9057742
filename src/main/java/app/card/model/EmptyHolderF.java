/*
 * Memberless final class; the public constructor ignores its int argument and delegates to the
 * private one.
 */
package app.card.model;

public final class EmptyHolderF {
    public EmptyHolderF(int i) {
        this();
    }

    private EmptyHolderF() {
    }
}
