/*
 * Empty directions type whose int constructor ignores its marker argument.
 */
package app.nav.placeholder;

public final class PlaceholderDirections {

    public PlaceholderDirections(int marker) {
        this();
    }

    private PlaceholderDirections() {
    }

}
