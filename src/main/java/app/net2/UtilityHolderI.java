/*
 * The public constructor ignores its int argument and delegates to the private one.
 */
package app.net2;

public final class UtilityHolderI {
    private UtilityHolderI() {

    }

    public UtilityHolderI(int mode) {
        this();
    }
}
