/*
 * Stateless class; the int constructor ignores its argument and delegates to the private one.
 */
package app.input;

public final class InputMarker {

    public InputMarker(int i) {
        this();
    }

    private InputMarker() {
    }
}
