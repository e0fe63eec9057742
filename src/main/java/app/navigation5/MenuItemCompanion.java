/*
 * An empty holder; the public int constructor ignores its argument.
 */
package app.navigation5;

public final class MenuItemCompanion {
    public MenuItemCompanion(int marker) {
        this();
    }

    private MenuItemCompanion() {}
}
