/*
 * Lazy-list item lambda that, for each index, takes the fare at that position and draws it with
 * showTransitFare. It passes along the shared card info and both fare callbacks. Any index given
 * to it must be within transitFares.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import quebec.artm.chrono.ticketing.ui.opus.readcard.CardDataModel
import quebec.artm.chrono.ticketing.ui.opus.readcard.CardTransitFareDataModel

class TransitFareItemContent(
    val transitFares: List<CardTransitFareDataModel>,
    val cardInfo: CardDataModel,
    val onRenewFare: (CardTransitFareDataModel) -> Unit,
    val onShowTitleInfo: (CardTransitFareDataModel) -> Unit,
    val changed: Int
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(listItemScope: LazyItemScope, index: Int) {
        val transitFare = transitFares[index]
        showTransitFare(transitFare, cardInfo, onRenewFare, onShowTitleInfo)
    }
}
