/*
 * Keeps one shared instance, created when the class loads; the private constructor stops other
 * code from creating more.
 */
package app.meltario.station;

public final class NoArgsDirectionSix extends NoArgsDirections {

    public static final NoArgsDirectionSix instance;

    static {
        instance = new NoArgsDirectionSix();
    }

    private NoArgsDirectionSix() {
        super(0);
    }

}
