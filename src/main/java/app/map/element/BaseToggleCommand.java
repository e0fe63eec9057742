/*
 * Abstract command subtype with no state; it passes 0 to BaseCommand's constructor, which ignores
 * that value.
 */
package app.map.element;

public abstract class BaseToggleCommand extends BaseCommand {

    protected BaseToggleCommand() {
        super(0);
    }
}
