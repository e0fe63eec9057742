/*
 * Holds the density and packed constraints for a box-with-constraints scope, comparing and
 * printing the constraints through ConstraintsUtils rather than as a raw Long.
 */
package app.compose.layout

import androidx.compose.foundation.layout.BoxScopeInstance
import unit.ConstraintsUtils
import unit.ScreenDensity

/**
 * Equality covers density and constraints only; boxScope is left out because every instance gets
 * BoxScopeInstance.
 */
public class BoxWithConstraintsScopeImpl(
    @JvmField public val density: ScreenDensity,
    @JvmField public val constraints: Long
) {

    /**
     * The same BoxScopeInstance object is assigned to every instance, so this field carries no
     * per-instance state.
     */
    @JvmField
    public val boxScope: BoxScopeInstance = BoxScopeInstance

    override fun equals(other: Any?): Boolean {

        if (this === other)
            return true
        if (other !is BoxWithConstraintsScopeImpl)
            return false
        if (this.density != other.density)
            return false
        // Constraints are compared through ConstraintsUtils.areEqual on the packed Long values,
        // not with the == operator.
        if (!ConstraintsUtils.areEqual(
                this.constraints,
                other.constraints
            )
        ) return false
        return true

    }

    override fun hashCode(): Int {

        // Combines the density hash with the Long hash of the packed constraints, using the usual
        // multiplier of 31.
        return this.density.hashCode() * 31 + this.constraints.hashCode()
    }

    override fun toString(): String {
        // The constraints are shown through ConstraintsUtils.describe, not as the raw Long.
        return "BoxWithConstraintsScopeImpl(density=" + this.density +
                ", constraints=" + ConstraintsUtils.describe(this.constraints) +
                ")"
    }
}
