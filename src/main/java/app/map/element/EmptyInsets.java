/*
 * Stateless insets value exposed as one shared instance; the private constructor prevents callers
 * from creating more.
 */
package app.map.element;

public final class EmptyInsets extends BaseInsets {

    public static final EmptyInsets instance;

    private EmptyInsets() {
        super(0);
    }

    static {
        instance = new EmptyInsets();
    }
}
