/*
 * Carries no state; the int constructor ignores its argument and delegates.
 */
package app.glide;

public final class EmptyHolder {
    public EmptyHolder(int unused) {
        this();
    }

    private EmptyHolder() {
    }
}
