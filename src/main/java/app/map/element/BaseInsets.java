/*
 * Abstract base for the inset types; the int constructor ignores its value and calls the protected
 * one.
 */
package app.map.element;

public abstract class BaseInsets {

    protected BaseInsets() {
    }

    public BaseInsets(int marker) {
        this();
    }
}
