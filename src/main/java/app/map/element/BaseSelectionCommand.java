/*
 * Abstract command subtype with no fields; it calls BaseCommand's int constructor with 0, and that
 * value is ignored.
 */
package app.map.element;

public abstract class BaseSelectionCommand extends BaseCommand {

    protected BaseSelectionCommand() {
        super(0);
    }
}
