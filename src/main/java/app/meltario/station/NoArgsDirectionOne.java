/*
 * Keeps one shared instance, created when the class loads; the private constructor stops other
 * code from creating more.
 */
package app.meltario.station;

public final class NoArgsDirectionOne extends NoArgsDirections {

    public static final NoArgsDirectionOne instance;

    static {
        instance = new NoArgsDirectionOne();
    }

    private NoArgsDirectionOne() {
        super(0);
    }

}
