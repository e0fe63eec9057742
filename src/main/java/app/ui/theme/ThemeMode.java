/*
 * Two theme choices, each tied to the integer that getValue returns.
 */
package app.ui.theme;

public enum ThemeMode {
    Dark(1),
    Light(2);

    private final int value;

    ThemeMode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
