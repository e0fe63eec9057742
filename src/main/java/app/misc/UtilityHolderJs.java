/*
 * The public constructor ignores its int argument and delegates to the private one.
 */
package app.misc;

public final class UtilityHolderJs {
    private UtilityHolderJs() {

    }

    public UtilityHolderJs(int mode) {
        this();
    }
}
