/*
 * Non-instantiable holder that exposes one shared EmptyHolderF, created at class load, as the
 * static Companion field.
 */
package app.card.model;

public final class EmptyHolderG {
    public static final EmptyHolderF Companion = new EmptyHolderF(0);

    private EmptyHolderG() {
    }
}
