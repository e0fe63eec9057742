/*
 * Composable holder that draws a divider with its stored size and color.
 */
package app.tutorial

import androidx.compose.runtime.Composable
import app.card.ui.AppUtils

class TutorialSizedContent(val size: Float, val color: Long, val flags: Int) {
    @Composable
    operator fun invoke() {
        AppUtils.showDivider(size, color)
    }
}
