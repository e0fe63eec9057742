package app.map.element;

public abstract class BaseCommand {

    private BaseCommand() {
    }

    /**
     * The int argument is ignored; subclasses shown all pass 0.
     */
    public BaseCommand(int marker) {
        this();
    }
}
