/*
 * Captures the payment summary arguments in an object so the composable can be rendered later by
 * invoking that object.
 */
package ticketing

import androidx.compose.runtime.Composable
import app.payment.ui.PaymentComposables
import app.receipt.PaymentReceiptDataModel
import androidx.compose.ui.Modifier

class TicketingDialogContent(
    private val modifier: Modifier,
    private val state: PaymentReceiptDataModel,
    private val enabled: Boolean,
    private val visible: Boolean,
) {
    @Composable
    operator fun invoke() {
        // The visible flag is passed as animateChanges, so whether changes animate follows that
        // flag.
        PaymentComposables.showPaymentSummary(
            enabled = enabled,
            receiptState = state,
            animateChanges = visible,
            modifier = modifier,
        )
    }
}
