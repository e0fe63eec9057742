/*
 * Compose content lambda that captures every argument of PriceFormatter.CardContent and calls it
 * with the supplied composer when invoked. The captured arguments include the card data, the
 * loading state, two item callbacks and six actions.
 */
package app.ticketing.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposeUtils
import app.ui.components.LoadingState
import price.PriceFormatter
import quebec.artm.chrono.ticketing.ui.opus.readcard.CardDataModel

class ComposableInvokeLambda(
    val modifier: Modifier,
    val items: List<Any?>,
    val text: String,
    val cardData: CardDataModel,
    val loadingState: LoadingState,
    val selected: Boolean,
    val flag: Boolean,
    val firstItemCallback: Function1<Any?, Unit?>,
    val secondItemCallback: Function1<Any?, Unit?>,
    val firstAction: Function0<Unit?>,
    val secondAction: Function0<Unit?>,
    val thirdAction: Function0<Unit?>,
    val fourthAction: Function0<Unit?>,
    val fifthAction: Function0<Unit?>,
    val sixthAction: Function0<Unit?>,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : Function2<Composer?, Int, Unit?> {

    override fun invoke(composer: Composer?, force: Int) {
        // Only the first changed mask gets bit 0 set, so 4 becomes 5. changed1 goes through
        // updateChangedFlags as it is, and defaults passes unchanged.
        PriceFormatter.CardContent(this.modifier, this.items, this.text, this.cardData, this.loadingState, this.selected, this.flag, this.firstItemCallback, this.secondItemCallback, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, composer, ComposeUtils.updateChangedFlags(this.changed or 1), ComposeUtils.updateChangedFlags(this.changed1), this.defaults)
    }
}
