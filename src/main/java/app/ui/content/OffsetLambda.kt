/*
 * Turns an enter/exit state into an IntSize or IntOffset for the captured node, with kind choosing
 * the rule. Kind 0 applies the enter or exit size change to the full size. Kind 1 corrects for a
 * change of alignment while exiting. Any other kind returns the enter or exit slide offset. invoke
 * handles kind 0 itself and passes the other kinds to computeOffset, which branches on the same
 * field. Values stay packed Longs until invoke wraps them.
 */
package app.ui.content

import helpers.ComposeHelpers
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/** Maps an [EnterExitState] to a size or offset for the captured node, depending on [kind]. */
class OffsetLambda(
    @JvmField val captured: EnterExitNode,
    @JvmField val size: Long,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Returns a packed IntOffset: kind 1 takes the alignment path and any other kind takes the
     * slide path. invoke never sends kind 0 here.
     */
    fun computeOffset(state: EnterExitState): Long {
        val kind = this.kind
        val captured = this.captured
        when (kind) {
            1 -> {
                val fullSize = size
                val offset: Long
                // The offset stays zero unless both alignments are present and differ. Even then,
                // only PostExit gets a correction.
                if (captured.currentAlignment == null) {
                    offset = IntOffset.Zero
                } else if (captured.alignment() == null) {
                    offset = IntOffset.Zero
                } else if (captured.currentAlignment == captured.alignment()) {
                    offset = IntOffset.Zero
                } else {
                    offset = when (state) {
                        EnterExitState.Visible -> IntOffset.Zero
                        EnterExitState.PreEnter -> IntOffset.Zero
                        EnterExitState.PostExit -> {
                            val changeSize = captured.exit.data().changeSize
                            if (changeSize != null) {
                                // The exit size function maps the full size to the smaller target
                                // size the content ends at.
                                val targetSize = (changeSize.size.invoke(IntSize(fullSize)) as IntSize).packedValue
                                val targetAlignment = captured.alignment()!!
                                val direction = LayoutDirection.Ltr
                                // Both alignments place the same target size against the full
                                // size, always left to right. Their difference is the shift
                                // applied to the content.
                                val targetPosition = (targetAlignment as BiasAlignment).align(fullSize, targetSize, direction)
                                val currentAlignment = captured.currentAlignment!!
                                val currentPosition = (currentAlignment as BiasAlignment).align(fullSize, targetSize, direction)
                                // Packed values keep x in the high 32 bits and y in the low 32, so
                                // each axis is subtracted on its own. Example: full width 100,
                                // target width 40, target bias 1 and current bias -1 give x
                                // positions (40-100)/2·2 = -60 and 0, so x becomes -60.
                                ComposeHelpers.intOffset((targetPosition shr 32).toInt() - (currentPosition shr 32).toInt(),
                                        (targetPosition and 0xffffffffL).toInt() - (currentPosition and 0xffffffffL).toInt())
                            } else {
                                IntOffset.Zero
                            }
                        }
                    }
                }
                return offset
            }
            else -> {
                // Slide path: each slide function gets the full size, and a missing slide or
                // function counts as zero offset.
                val enterSlide = captured.enter.data().slide
                val fullSize = size
                val enterOffsetFunction = enterSlide?.slideOffset
                val enterOffset: Long
                if (enterOffsetFunction != null) {
                    enterOffset = (enterOffsetFunction.invoke(IntSize(fullSize)) as IntOffset).packedValue
                } else {
                    enterOffset = IntOffset.Zero
                }
                val exitSlide = captured.exit.data().slide
                val exitOffsetFunction = exitSlide?.slideOffset
                val exitOffset: Long
                if (exitOffsetFunction != null) {
                    exitOffset = (exitOffsetFunction.invoke(IntSize(fullSize)) as IntOffset).packedValue
                } else {
                    exitOffset = IntOffset.Zero
                }
                // The content starts at the enter slide in PreEnter, ends at the exit slide in
                // PostExit and sits at zero while Visible. Both offsets are computed before the
                // state is checked.
                return when (state) {
                    EnterExitState.Visible -> IntOffset.Zero
                    EnterExitState.PreEnter -> enterOffset
                    EnterExitState.PostExit -> exitOffset
                }
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val state = p1 as EnterExitState
                val captured = this.captured
                // Kind 0 starts from the full size. PreEnter replaces it with the enter size
                // function's result and PostExit with the exit one's. Visible, a missing change or
                // a missing function keeps the full size.
                var result = size
                when (state) {
                    EnterExitState.Visible -> {}
                    EnterExitState.PreEnter -> {
                        val changeSize = captured.enter.data().changeSize
                        if (changeSize != null) {
                            val sizeFunction = changeSize.size
                            if (sizeFunction != null) {
                                // The function receives the current packed size and returns the
                                // new one. For example, a function that halves the height turns
                                // 200x100 into 200x50.
                                result = (sizeFunction.invoke(IntSize(result)) as IntSize).packedValue
                            }
                        }
                    }
                    EnterExitState.PostExit -> {
                        val changeSize = captured.exit.data().changeSize
                        if (changeSize != null) {
                            val sizeFunction = changeSize.size
                            if (sizeFunction != null) {
                                result = (sizeFunction.invoke(IntSize(result)) as IntSize).packedValue
                            }
                        }
                    }
                }
                return IntSize(result)
            }
            // Kind 1 and all higher kinds make the same call, because computeOffset chooses
            // between alignment and slide by kind itself.
            1 -> {
                val offset = computeOffset(p1 as EnterExitState)
                return IntOffset(offset)
            }
            else -> {
                val offset = computeOffset(p1 as EnterExitState)
                return IntOffset(offset)
            }
        }
    }
}
