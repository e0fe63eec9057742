/*
 * Stateless icon state whose single instance is created when the class initializes; its
 * constructor is private.
 */
package app.map.element;

public final class SelectedMarker extends BaseIconState {

    public static final SelectedMarker instance;

    private SelectedMarker() {
        super(0);
    }

    static {
        instance = new SelectedMarker();
    }
}
