/*
 * Stateless offset value with one shared instance; the private constructor prevents any other.
 */
package app.map.element;

public final class ZeroOffset extends BaseOffset {

    public static final ZeroOffset instance;

    private ZeroOffset() {
        super(0);
    }

    static {
        instance = new ZeroOffset();
    }
}
