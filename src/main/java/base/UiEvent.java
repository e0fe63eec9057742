/*
 * Base class for UI events; subclasses call the int constructor, which ignores its argument.
 */
package base;

public abstract class UiEvent {
    private UiEvent() {
    }

    public UiEvent(int i) {
        this();
    }
}
