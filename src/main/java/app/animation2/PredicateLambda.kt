/*
 * Wraps a pointer-change test for a drag gesture node as a one-argument function. Type 0 defers to
 * the node's canDrag. Any other type answers true when the position change, read with consumption
 * ignored, maps to a nonzero scroll amount.
 */
package app.animation2

import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed
import kotlin.jvm.internal.Lambda

class PredicateLambda(val host: DragGestureNode, val predicateType: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    fun invoke(event: PointerInputChange): Boolean? {
        // Any type other than 0 requires host to be a ScrollableNode, or the cast throws.
        return when (predicateType) {
            0 -> host.canDrag.invoke(event) as Boolean?
            else -> !((host as ScrollableNode).scrollLogic.toFloat(event.positionChangeIgnoreConsumed()) == 0.0f)
        }
    }

    override fun invoke(value: Any?): Any? {
        // Any argument that is not a PointerInputChange throws ClassCastException here.
        return invoke(value as PointerInputChange)
    }
}
