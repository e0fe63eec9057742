/*
 * Defines the error action state, whose defaults are the try-again label and the cancel label as
 * string resource ids; toString prints it as IsError.
 */
package app.config2

import app.resources.StringResources2

data class IsErrorState(
    override val actionId: Int = StringResources2.generic_try_again,
    override val cancelId: Int? = StringResources2.generic_cancel
) : ActionState(actionId, cancelId) {

    override fun toString(): String = "IsError(actionId=$actionId, cancelId=$cancelId)"
}
