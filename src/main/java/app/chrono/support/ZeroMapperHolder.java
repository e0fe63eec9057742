package app.chrono.support;

public final class ZeroMapperHolder {

    /**
     * The TripKeys object's one instance.
     */
    public static final TripKeys INSTANCE = TripKeys.INSTANCE;
}
