/*
 * Abstract base for the spacing types; its int constructor ignores the value and calls the
 * protected one.
 */
package app.map.element;

public abstract class BaseSpacing {

    protected BaseSpacing() {
    }

    public BaseSpacing(int marker) {
        this();
    }
}
