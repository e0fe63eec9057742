/*
 * Keeps one shared instance, created when the class loads; the private constructor stops other
 * code from creating more.
 */
package app.meltario.station;

public final class NoArgsDirectionTwo extends NoArgsDirections {

    public static final NoArgsDirectionTwo instance;

    static {
        instance = new NoArgsDirectionTwo();
    }

    private NoArgsDirectionTwo() {
        super(0);
    }

}
