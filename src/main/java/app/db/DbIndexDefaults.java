/*
 * Holds one integer constant, zero; loading the class also constructs one private instance.
 */
package app.db;

public final class DbIndexDefaults {

    public static final int zero = 0;

    static {
        new DbIndexDefaults();
    }

    private DbIndexDefaults() {
    }
}
