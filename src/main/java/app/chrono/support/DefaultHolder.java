package app.chrono.support;

public final class DefaultHolder {

    /**
     * The ResponseGrouper object's one instance.
     */
    public static final ResponseGrouper INSTANCE = ResponseGrouper.INSTANCE;
}
