/*
 * Declares no fields or methods; the public int constructor ignores its argument and calls the
 * private one.
 */
package app.checkout;

public final class Constants {

    private Constants() {
    }

    public Constants(int marker) {
        this();
    }
}
