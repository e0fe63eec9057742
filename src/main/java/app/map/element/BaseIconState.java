/*
 * Abstract base for the icon states; the int constructor discards its argument and calls the
 * protected one.
 */
package app.map.element;

public abstract class BaseIconState {

    protected BaseIconState() {
    }

    public BaseIconState(int marker) {
        this();
    }
}
