package app.chrono.support;

public final class ZeroMapperHolder {

    /**
     * One shared TripKeys, created with 0 when this class initializes.
     */
    public static final TripKeys INSTANCE = new TripKeys(0);
}
