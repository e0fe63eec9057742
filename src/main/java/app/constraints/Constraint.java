/*
 * Abstract base for constraint outcomes; the int constructor ignores its argument.
 */
package app.constraints;

public abstract class Constraint {

    public Constraint(int i) {
        this();
    }

    private Constraint() {
    }
}
