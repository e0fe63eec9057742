// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package chrono.meltario.flex

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspended frame of MeltarioFlexViewModel.geocodePlace; resuming stores the result and re-enters
 * geocodePlace with a null argument and this frame.
 */
class ViewModelContinuation(
    private val viewModel: MeltarioFlexViewModel,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit of label marks a resumption rather than a fresh call.
        label = label or Int.MIN_VALUE
        return viewModel.geocodePlace(
            null,
            this,
        )
    }
}
