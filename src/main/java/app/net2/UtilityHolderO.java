/*
 * The public constructor ignores its int argument and delegates to the private one.
 */
package app.net2;

public final class UtilityHolderO {
    private UtilityHolderO() {

    }

    public UtilityHolderO(int mode) {
        this();
    }
}
