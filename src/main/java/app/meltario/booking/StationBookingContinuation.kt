/*
 * Resumption object for owner.refreshBookingDetails: when resumed it stores the outcome, sets
 * label's sign bit and calls that method again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meltario.booking

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StationBookingContinuation(private val owner: MeltarioBookingViewModel, cont: Continuation<Any?>?) :
    ContinuationImpl(cont) {

    var savedOwner: MeltarioBookingViewModel? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return owner.refreshBookingDetails(this)
    }
}
