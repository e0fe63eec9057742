/*
 * Turns the AddressViewHolder's anchors, offset and value states into one derived value, chosen by
 * stateIndex. Case 0 gives progress between the current anchor and the closest anchor as a
 * fraction clamped to 0..1. Cases 1 and 2 give the anchors, alone or paired with the target value.
 * Case 3 gives the nearest anchor in the drag direction, and any other index gives computeTarget
 * with zero velocity. An active animation target takes priority in cases 3 and above.
 */
package app.ui.lambda2

import kotlin.jvm.internal.Lambda
import kotlin.math.abs

class DraggableStateLambda(
    val state: AddressViewHolder,
    val stateIndex: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (stateIndex) {
            0 -> {
                val centerX = state.anchors().positionOf(state.currentValueState.value)
                val distanceX = state.anchors().positionOf(state.closestValueState.value) - centerX
                // If the two anchors sit at the same position, or the distance is NaN, the result
                // is 1f and no division by zero happens.
                if (abs(distanceX).isNaN() || abs(distanceX) <= 0.000001f) {
                    1f
                } else {
                    // For example, current anchor 0, closest anchor 100 and offset 25 give 0.25.
                    // Offset 120 gives 1.2, which is clamped to 1f.
                    val result = (state.requireOffset() - centerX) / distanceX
                    if (result < 0.000001f) 0f else if (result > 0.999999f) 1f else result
                }
            }
            1 -> {
                state.anchors()
            }
            2 -> {
                state.anchors() to state.targetValueState.value
            }
            3 -> {
                // When an animation target is set, it is returned as it is.
                val currentValue = state.animationTargetState.value
                if (currentValue == null) {
                    val xP = state.offsetState.floatValue()
                    if (xP.isNaN()) {
                        // A NaN offset returns the current value unchanged.
                        state.currentValueState.value
                    } else {
                        val value = state.currentValueState.value
                        val anchors = state.anchors()
                        val c = anchors.positionOf(value)
                        // For example, with the value's anchor at 0 and offset 30, the anchor is
                        // below the offset, so closestAnchor(30, true) is used. A null result
                        // falls back to the current value.
                        if (c == xP || c.isNaN()) value else if (c < xP) anchors
                            .closestAnchor(xP, true) ?: value else anchors.closestAnchor(xP, false) ?: value
                    }
                } else {
                    currentValue
                }
            }
            else -> {
                val currentValue = state.animationTargetState.value
                if (currentValue == null) {
                    val xP = state.offsetState.floatValue()
                    if (xP.isNaN()) {
                        state.currentValueState.value
                    } else {
                        // The current value is passed as the limit, and the velocity is zero
                        // because no fling is involved.
                        state.computeTarget(xP, velocity = 0f, limit = state.currentValueState.value)
                    }
                } else {
                    currentValue
                }
            }
        }
    }
}
