/*
 * Maps Proxy.Type ordinals to branch numbers: DIRECT is 1, HTTP is 2, and SOCKS stays 0. The array
 * is sized from values(), so every ordinal is in range.
 */
package app.net2;

import java.net.Proxy;

public abstract class ProxyTypeSwitchMap {
    public static final int[] WHEN_MAPPINGS;

    static {
        int[] map = new int[Proxy.Type.values().length];
        map[Proxy.Type.DIRECT.ordinal()] = 1;
        map[Proxy.Type.HTTP.ordinal()] = 2;
        WHEN_MAPPINGS = map;
    }

}
