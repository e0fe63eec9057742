/*
 * Replays AppUtils.GradientBackground with a width and height stored as Float dp values; invoke
 * ignores its changed argument and passes the stored flags with the low bit forced on, plus
 * defaultsFlags unchanged.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composer
import app.card.ui.AppUtils
import app.compose.ComposeUtils

class PreviewFloatLambda(
    private val widthDp: Float,
    private val heightDp: Float,
    private val changedFlags: Int,
    private val defaultsFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val updatedChanged = ComposeUtils.updateChangedFlags(changedFlags or 1)
        AppUtils.GradientBackground(
            widthDp = widthDp,
            heightDp = heightDp,
            composer = composer,
            changed = updatedChanged,
            defaultsFlags = defaultsFlags,
        )
    }
}
