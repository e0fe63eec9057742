/*
 * Stateless offset value whose only instance is created in the static initializer.
 */
package app.map.element;

public final class OneOffset extends BaseOffset {

    public static final OneOffset instance;

    private OneOffset() {
        super(0);
    }

    static {
        instance = new OneOffset();
    }
}
