/*
 * Abstract root of the map command types; its int constructor ignores the argument and calls the
 * protected one.
 */
package app.map.element;

public abstract class BaseCommand {

    protected BaseCommand() {
    }

    public BaseCommand(int marker) {
        this();
    }
}
