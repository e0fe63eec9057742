/*
 * Abstract command subtype with no state of its own; it reaches BaseCommand through the int
 * constructor, passing 0.
 */
package app.map.element;

public abstract class BaseIconCommand extends BaseCommand {

    protected BaseIconCommand() {
        super(0);
    }
}
