/*
 * Non-instantiable holder that exposes one shared EmptyHolderS, created at class load, as the
 * static Companion field.
 */
package app.main;

public final class ComponentHolder {
    public static final EmptyHolderS Companion = new EmptyHolderS(0);

    private ComponentHolder() {
    }
}
