/*
 * Carries no state; the int constructor ignores its value and calls the private one.
 */
package app.ticketing;

public final class NoArgsHolder {
    public NoArgsHolder(int unused) {
        this();
    }

    private NoArgsHolder() {
    }
}
