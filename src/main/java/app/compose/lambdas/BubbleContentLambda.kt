/*
 * Wraps a call to statusBubble as a function object: the constructor captures every argument, and
 * invoke replays them with the composer it is given, ignoring the changed argument in favour of
 * the stored flags.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import quebec.artm.chrono.ticketing.ui.opus.common.compose.BubbleType
import app.compose.ComposeUtils

class BubbleContentLambda(
    private val bubbleType: BubbleType,
    private val width: Int,
    private val height: Int,
    private val selected: Boolean,
    private val modifierState: Modifier,
    private val changedFlags: Int,
    private val defaultsFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // ORs in 1 so the low bit is always set whatever changedFlags held, e.g. 0x6 becomes 0x7
        // before updateChangedFlags.
        val updatedChanged = ComposeUtils.updateChangedFlags(changedFlags or 1)
        statusBubble(
            bubbleType = bubbleType,
            width = width,
            height = height,
            selected = selected,
            modifier = modifierState,
            composer = composer,
            changed = updatedChanged,
            defaultsFlags = defaultsFlags,
        )
    }
}
