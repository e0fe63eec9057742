/*
 * Defines the not-completed action state, which carries only a cancel label id, the generic cancel
 * string by default.
 */
package app.config2

import app.resources.StringResources2

data class IsNotCompletedState(
    override val cancelId: Int? = StringResources2.generic_cancel
) : ActionState(cancelId = cancelId) {

    override fun toString(): String = "IsNotCompleted(cancelId=$cancelId)"
}
