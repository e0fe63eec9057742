package app.map.element;

public abstract class BaseSpacing {

    private BaseSpacing() {
    }

    /**
     * The int argument is ignored; subclasses shown all pass 0.
     */
    public BaseSpacing(int marker) {
        this();
    }
}
