/*
 * Stateless holder; the int constructor ignores its argument.
 */
package resolver;

public final class EmptyHolder {
    private EmptyHolder() {
    }

    public EmptyHolder(int paramInt) {
        this();
    }
}
