/*
 * Stateless icon state held as one shared instance; the private constructor prevents others from
 * being created.
 */
package app.map.element;

public final class NoPadding extends BaseIconState {

    public static final NoPadding instance;

    private NoPadding() {
        super(0);
    }

    static {
        instance = new NoPadding();
    }
}
