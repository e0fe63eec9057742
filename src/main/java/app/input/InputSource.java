/*
 * Wraps an int input kind, where TOUCH is 1 and KEYBOARD is 2. Equality and hash use only that
 * int, and toString names the two known values.
 */
package app.input;

public final class InputSource {
    public final int value;
    public static final InputMarker NONE = new InputMarker(0);
    public static final int TOUCH = 1;
    public static final int KEYBOARD = 2;

    public InputSource(int i) {
        this.value = i;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof InputSource) {
            if (this.value == ((InputSource) obj).value) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return this.value;
    }

    public final String toString() {
        int i = this.value;
        // Any other value, including 0, prints as Error.
        return i == 1 ? "Touch" : i == 2 ? "Keyboard" : "Error";
    }
}
