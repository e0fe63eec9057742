/*
 * Stateless icon state with one shared instance; equals is not overridden, so equality is
 * identity.
 */
package app.map.element;

public final class ResetIcon extends BaseIconState {

    public static final ResetIcon instance;

    private ResetIcon() {
        super(0);
    }

    static {
        instance = new ResetIcon();
    }
}
