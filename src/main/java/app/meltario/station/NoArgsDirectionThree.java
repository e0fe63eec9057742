/*
 * Keeps one shared instance, created when the class loads; the private constructor stops other
 * code from creating more.
 */
package app.meltario.station;

public final class NoArgsDirectionThree extends NoArgsDirections {

    public static final NoArgsDirectionThree instance;

    static {
        instance = new NoArgsDirectionThree();
    }

    private NoArgsDirectionThree() {
        super(0);
    }

}
