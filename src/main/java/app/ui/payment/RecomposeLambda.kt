/*
 * Draws one of three screen composables again with the same two actions, so the composition can
 * call back into it when it needs to redraw.
 */
package app.ui.payment

import app.card.ui.AppUtils
import app.payment.ui.PaymentComposables
import app.price.PriceFormatter
import compose.ComposeContext
import recompose.ChangedFlags

internal class RecomposeLambda(
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit,
    private val changedFlags: Int,
    private val variant: Int
) : Function2<ComposeContext, Int, Unit> {
    override fun invoke(composer: ComposeContext, changed: Int) {
        // re-invokes the selected composable with its stored flags
        when (variant) {
            // Variant 0 picks the payment screen, 1 the card screen and any other value the price
            // screen; each gets the stored flags with the lowest bit set.
            0 -> PaymentComposables.PaymentScreen(firstAction, secondAction, composer, ChangedFlags.update(changedFlags or 1))
            1 -> AppUtils.CardScreen(firstAction, secondAction, composer, ChangedFlags.update(changedFlags or 1))
            else -> PriceFormatter.PriceScreen(firstAction, secondAction, composer, ChangedFlags.update(changedFlags or 1))
        }
    }
}
