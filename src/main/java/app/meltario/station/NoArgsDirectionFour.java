/*
 * Keeps one shared instance, created when the class loads; the private constructor stops other
 * code from creating more.
 */
package app.meltario.station;

public final class NoArgsDirectionFour extends NoArgsDirections {

    public static final NoArgsDirectionFour instance;

    static {
        instance = new NoArgsDirectionFour();
    }

    private NoArgsDirectionFour() {
        super(0);
    }

}
