/*
 * Packs one of two composables into a callable, chosen by kind. Kind 0 shows the empty state, and
 * any other kind shows the loading indicator, each receiving changedFlags with bit 0 set.
 */
package app.config2

import card.showEmptyState
import payment.showLoadingIndicator
import recompose.updateChangedFlags
import androidx.compose.runtime.Composer

class ComposableCallbackWithRetry(
    val changedFlags: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> showEmptyState(composer, updateChangedFlags(changedFlags or 1))
            else -> showLoadingIndicator(composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
