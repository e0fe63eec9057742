package listeners;

/**
 * {@link Toggleable} is an interface that may be used to identify
 * a custom element that can have an enabled and disabled state.
 */
public interface Toggleable {

    /**
     * Indicates if the current {@link Toggleable} element
     * has its state as "enabled" or not ("disabled").
     *
     * @return  "Its state" for the current {@link Toggleable} element.
     */
    boolean isEnabled();

}
