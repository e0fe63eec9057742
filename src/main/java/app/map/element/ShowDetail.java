/*
 * Stateless spacing value exposed as one shared instance; callers cannot construct another.
 */
package app.map.element;

public final class ShowDetail extends BaseSpacing {

    public static final ShowDetail instance;

    private ShowDetail() {
        super(0);
    }

    static {
        instance = new ShowDetail();
    }
}
