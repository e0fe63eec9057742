/*
 * Empty final class whose public constructor ignores its int argument and calls the private one.
 */
package adapter;

public final class AdapterConstants {
    private AdapterConstants() {
    }

    public AdapterConstants(int i) {
        this();
    }
}
