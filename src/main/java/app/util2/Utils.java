/*
 * Holds no members; the int constructor ignores its argument and calls the private one.
 */
package app.util2;

public final class Utils {
    public Utils(int i) {
        this();
    }

    private Utils() {
    }
}
