/*
 * Holds one integer constant, zero; loading the class also constructs one private instance.
 */
package app.db;

public final class DbCountDefaults {

    public static final int zero = 0;

    static {
        new DbCountDefaults();
    }

    private DbCountDefaults() {
    }
}
