/*
 * Keeps one shared instance, created when the class loads; the private constructor stops other
 * code from creating more.
 */
package app.meltario.station;

public final class NoArgsDirectionFive extends NoArgsDirections {

    public static final NoArgsDirectionFive instance;

    static {
        instance = new NoArgsDirectionFive();
    }

    private NoArgsDirectionFive() {
        super(0);
    }

}
