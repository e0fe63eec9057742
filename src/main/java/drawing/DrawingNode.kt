/*
 * Builds a drawing once through the onDraw callback and replays the cached result on every draw
 * pass. Reads made inside onDraw are observed, so a change to them clears the cache and requests a
 * redraw, as do a reset and a detach. Density, layout direction and measured size come from the
 * layout node and coordinator, so these getters need the node to be attached.
 */
package drawing

import canvas.CanvasScope
import geometry.normalizeIntPair
import modifier.ModifierNode
import nodes.ObserverNode
import nodes.invalidateDraw
import nodes.observeReads
import nodes.requireCoordinator
import nodes.requireLayoutNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class DrawingNode(
    val drawState: DrawStateHolder,
    var onDraw: (DrawStateHolder) -> Unit
) : ModifierNode(), DrawNode, ObserverNode, DrawCacheParams {
    /**
     * True once onDraw has produced a result; only resetDrawing sets it back to false.
     */
    var drawn = false

    init {
        drawState.owner = this
    }

    override fun onReset() {
        resetDrawing()
    }

    override fun onDetach() {
        resetDrawing()
    }

    override fun onObservedReadsChanged() {
        resetDrawing()
    }

    override fun getDensity(): Density {
        return requireLayoutNode(this).density
    }

    override fun draw(density: CanvasScope) {
        // The draw result is built once and reused until the node is reset
        if (!drawn) {
            // Cleared first so that the check below catches an onDraw that set no result, instead
            // of replaying a stale one.
            drawState.drawResult = null
            observeReads(this) { onDraw(drawState) }
            if (drawState.drawResult == null) {
                throw IllegalStateException("DrawResult not defined, did you forget to call onDraw?")
            }
            drawn = true
        }

        val result = drawState.drawResult!!
        result.block(density)
    }

    override val measuredSize: Long
        get() = requireCoordinator(this, 128).size.normalizeIntPair()

    override fun getLayoutDirection(): LayoutDirection {
        return requireLayoutNode(this).layoutDirection
    }

    /**
     * Shared by reset, detach and observed-read changes; the next draw pass calls onDraw again.
     */
    fun resetDrawing() {
        drawn = false
        drawState.drawResult = null
        invalidateDraw(this)
    }
}
