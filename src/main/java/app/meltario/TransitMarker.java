/*
 * Stateless class; the int constructor ignores its argument and delegates to the private one.
 */
package app.meltario;

public final class TransitMarker {

    public TransitMarker(int i) {
        this();
    }

    private TransitMarker() {
    }
}
