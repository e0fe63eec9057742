/*
 * Carries no state; the public constructor ignores its int and delegates.
 */
package app.map.viewmodel;

public final class MapStyleUtils {
    private MapStyleUtils() {}

    public MapStyleUtils(int marker) {
        this();
    }
}
