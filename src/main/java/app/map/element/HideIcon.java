/*
 * Stateless icon state; the static initializer creates its single instance, and the constructor is
 * private.
 */
package app.map.element;

public final class HideIcon extends BaseIconState {

    public static final HideIcon instance;

    private HideIcon() {
        super(0);
    }

    static {
        instance = new HideIcon();
    }
}
