/*
 * Stateless subclass of Constraint, reached only through INSTANCE because its constructor is
 * private.
 */
package app.constraints;

public final class ConstraintsMet extends Constraint {
    public static final ConstraintsMet INSTANCE = new ConstraintsMet();

    private ConstraintsMet() {
        super(0);
    }
}
