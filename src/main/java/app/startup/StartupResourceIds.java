/*
 * Holds the resource id AppInitializer uses to read its startup marker string.
 */
package app.startup;

public final class StartupResourceIds {
    public static final int androidx_startup = 2132017322;

    private StartupResourceIds() {
    }
}
