/*
 * Memberless final class; the public constructor ignores its int argument and delegates to the
 * private one.
 */
package app.card.model;

public final class EmptyHolderA {
    public EmptyHolderA(int i) {
        this();
    }

    private EmptyHolderA() {
    }
}
