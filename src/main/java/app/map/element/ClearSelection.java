/*
 * Stateless command with one shared instance, built in the static initializer; equals is not
 * overridden, so equality is identity.
 */
package app.map.element;

public final class ClearSelection extends BaseCommand {

    public static final ClearSelection instance;

    private ClearSelection() {
        super(0);
    }

    static {
        instance = new ClearSelection();
    }
}
