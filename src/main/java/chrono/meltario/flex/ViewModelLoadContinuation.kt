// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package chrono.meltario.flex

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import app.search.suggestions.AddressSearchResult

/**
 * Suspended frame of MeltarioFlexViewModel.resolveRequestLocation; resuming stores the result and
 * re-enters it with a null address and this frame, while model and source give room to keep values
 * across the suspension.
 */
class ViewModelLoadContinuation(
    private val owner: MeltarioFlexViewModel,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var label: Int = 0
    var model: MeltarioFlexViewModel? = null
    var result: Any? = null
    var source: AddressSearchResult? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit of label marks a resumption rather than a fresh call.
        label = label or Int.MIN_VALUE
        return MeltarioFlexViewModel.resolveRequestLocation(
            owner,
            null,
            this,
        )
    }
}
