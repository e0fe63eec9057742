package app.map.element;

public abstract class BaseIconState {

    private BaseIconState() {
    }

    /**
     * The int argument is ignored; subclasses shown all pass 0.
     */
    public BaseIconState(int marker) {
        this();
    }
}
