/*
 * The int constructor ignores its argument and delegates to the private constructor.
 */
package app.settings2;

public final class NoInstanceHolder {
    public NoInstanceHolder(int i) {
        this();
    }

    private NoInstanceHolder() {}
}
