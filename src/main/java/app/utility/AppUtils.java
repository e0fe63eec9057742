/*
 * Carries no state; the public constructor ignores its int and delegates.
 */
package app.utility;

public final class AppUtils {
    private AppUtils() {}

    public AppUtils(int marker) {
        this();
    }
}
