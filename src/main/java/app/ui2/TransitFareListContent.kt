/*
 * Fills the fare LazyColumn with a header item built by TransitFareHeaderItem, which always comes
 * first and gets the dialog data, card info and shared expanded state. After the header comes
 * either a single SwitchLambda item when there are no fares, or one item per fare drawn by
 * TransitFareItemContent, with content types from ListItemLambda.
 */
package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.ui.content.SwitchLambda
import quebec.artm.chrono.ticketing.ui.common.error.CustomDialogDataModel
import quebec.artm.chrono.ticketing.ui.opus.readcard.CardDataModel
import quebec.artm.chrono.ticketing.ui.opus.readcard.CardTransitFareDataModel

class TransitFareListContent(
    val changed: Int,
    val scope: ColumnScope,
    val expandedState: MutableState<Boolean>,
    val transitFares: List<CardTransitFareDataModel>,
    val onRenewFare: (CardTransitFareDataModel) -> Unit,
    val onShowTitleInfo: (CardTransitFareDataModel) -> Unit,
    val dialogData: CustomDialogDataModel?,
    val cardInfo: CardDataModel
) : (LazyListScope) -> Unit {

    override fun invoke(listScope: LazyListScope) {
        listScope.item(content = TransitFareHeaderItem(changed, 0, dialogData, cardInfo, expandedState))

        if (transitFares.isEmpty()) {
            listScope.item(content = SwitchLambda(scope, 9))
        } else {
            // Because the count equals the list's size, every index handed to
            // TransitFareItemContent is in range.
            listScope.items(
                count = transitFares.size,
                contentType = ListItemLambda(transitFares, 0, ConnectionStateContinuation.INSTANCE),
                itemContent = TransitFareItemContent(transitFares, cardInfo, onRenewFare, onShowTitleInfo, changed)
            )
        }
    }
}
