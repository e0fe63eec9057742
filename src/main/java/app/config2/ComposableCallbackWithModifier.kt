/*
 * Wraps one of nine composables that take a modifier in a single callable object, with kind
 * choosing which one a Composer later runs. Each call passes the stored modifier and defaultFlags
 * through unchanged. It sets bit 0 of the stored changedFlags and routes the result through
 * updateChangedFlags.
 */
package app.config2

import card.BrowserLoadingError
import card.LoadCardInstructionHeader
import card.readCardIcon
import card.showTutorialIcon
import androidx.compose.ui.Modifier
import extensions.EmptyTicketsContent
import filter.EmptyFilterState
import opus.OpusCardEmptyContent
import opus.OpusOrderEmptyContent
import pages.EmptyProductList
import recompose.updateChangedFlags
import androidx.compose.runtime.Composer

/**
 * Kinds 0 through 7 map to the listed branches; any other value, negative ones included, falls to
 * BrowserLoadingError.
 */
class ComposableCallbackWithModifier(
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The changed argument given here is not used; only the stored flags reach the callee, so a
     * stored 4 becomes 4 or 1 = 5 before updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> LoadCardInstructionHeader(modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
            1 -> EmptyTicketsContent(modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
            2 -> EmptyFilterState(modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
            3 -> readCardIcon(modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
            4 -> showTutorialIcon(modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
            5 -> EmptyProductList(modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
            6 -> OpusCardEmptyContent(modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
            7 -> OpusOrderEmptyContent(modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
            else -> BrowserLoadingError(modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
        }
    }
}
