/*
 * Captures the arguments of one DrawColorCircles call and replays it with the composer given to
 * invoke.
 */
package app.ui.components

import androidx.compose.runtime.updateChangedFlags
import app.card.ui.AppUtils as GfAppUtils

class ProgressContentLambda(
    val progress: Float,
    val smallColor: List<*>,
    val misccolor: Float,
    val thickness: Int,
    val changedFlags: Int,
    val bigColor: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Only changedFlags is forwarded as flags, with bit 0 forced on, so 4 becomes 5. The
        // changed value from invoke is dropped.
        GfAppUtils.DrawColorCircles(
            progress,
            smallColor,
            misccolor,
            thickness,
            composer,
            updateChangedFlags(changedFlags or 1),
            bigColor
        )
    }
}
