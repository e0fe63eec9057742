/*
 * Abstract base for the offset types; the int constructor drops its argument and calls the
 * protected one.
 */
package app.map.element;

public abstract class BaseOffset {

    protected BaseOffset() {
    }

    public BaseOffset(int marker) {
        this();
    }
}
