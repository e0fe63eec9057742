// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package chrono.meltario.flex

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import quebec.artm.chrono.ui.meltario.flex.list.FlexCarsNearbyFragment

/**
 * Holds the suspended frame of FlexCarsNearbyFragment.updateHighlightedMarkers; its fields keep
 * that function's working values across a suspension.
 */
class FetchMarkersContinuation(
    private val ownerFragment: FlexCarsNearbyFragment,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var markers: List<*>? = null
    var markerList: ArrayList<*>? = null
    var result: Any? = null
    var state: Int = 0
    var navigatorFragment: FlexCarsNearbyFragment? = null
    var fragment: FlexCarsNearbyFragment? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of state marks a resumption, so updateHighlightedMarkers is
        // re-entered with this frame and a null markers argument rather than started anew.
        state = state or Int.MIN_VALUE
        return FlexCarsNearbyFragment.updateHighlightedMarkers(ownerFragment, null, this)
    }
}
