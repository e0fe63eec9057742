/*
 * Constraint outcome that carries one int reason. Equality, hash and text all depend only on that
 * reason, so two instances with the same reason are interchangeable, including as map keys.
 */
package app.constraints;

import unnamed.StringBuilders;

public final class ConstraintNotMet extends Constraint {
    public final int reason;

    public ConstraintNotMet(int reason) {
        super(0);
        this.reason = reason;
    }

    @Override
    public final int hashCode() {
        // The reason itself is the hash, which stays consistent with equals because equals
        // compares nothing else.
        return this.reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConstraintNotMet)) {
            return false;
        }
        ConstraintNotMet other = (ConstraintNotMet) obj;
        if (this.reason != other.reason) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        int reason = this.reason;
        StringBuilder sb = new StringBuilder("ConstraintsNotMet(reason=");
        return StringBuilders.appendAndClose(sb, reason, ')');
    }
}
