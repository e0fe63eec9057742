/*
 * Resumes a suspended setBixiConnected call: invokeSuspend stores the incoming result, sets the
 * top bit of stateFlags, and calls setBixiConnected again with false and this continuation.
 */
package app.booking4

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ToggleContinuation(
    private val owner: ActivePartnerMessageRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion)  {
    var stateFlags: Int = 0
    var source: ActivePartnerMessageRepository? = null
    var result: Any? = null
    var enabled: Boolean = false
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Mark as resumed so the suspend function continues from its saved state
        stateFlags = stateFlags or Int.MIN_VALUE
        return owner.setBixiConnected(false, this)
    }
}
