/*
 * An empty holder; the public int constructor ignores its argument.
 */
package app.navigation5;

public final class MenuAdapterCompanion {
    public MenuAdapterCompanion(int marker) {
        this();
    }

    private MenuAdapterCompanion() {}
}
