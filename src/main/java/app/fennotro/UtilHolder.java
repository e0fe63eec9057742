/*
 * Holds no state; the public constructor ignores its int and calls the private one.
 */
package app.fennotro;

public final class UtilHolder {
    public UtilHolder(int marker) {
        this();
    }

    private UtilHolder() { }
}
