/*
 * Holds one integer constant, zero; loading the class also constructs one private instance.
 */
package app.db;

public final class DbOffsetDefaults {

    public static final int zero = 0;

    static {
        new DbOffsetDefaults();
    }

    private DbOffsetDefaults() {
    }
}
