/*
 * Stateless spacing value with one shared instance made at class load; compare it by identity.
 */
package app.map.element;

public final class HideDetail extends BaseSpacing {

    public static final HideDetail instance;

    private HideDetail() {
        super(0);
    }

    static {
        instance = new HideDetail();
    }
}
