/*
 * Abstract base whose public constructor ignores its int argument and delegates to a private
 * no-argument constructor.
 */
package app.cardinfo;

public abstract class AbstractHolderA {
    public AbstractHolderA(int i) {
        this();
    }

    private AbstractHolderA() {
    }
}
