/*
 * Only the public constructor can create instances, and it ignores its int argument.
 */
package app.db;

public final class DbUtils {

    public DbUtils(int i) {
        this();
    }

    private DbUtils() {
    }
}
