package app.chrono.support;

public final class DefaultHolder {

    /**
     * One shared ResponseGrouper, created with 0 when this class initializes.
     */
    public static final ResponseGrouper INSTANCE = new ResponseGrouper(0);
}
