/*
 * Renders either the payment result (kind 0) or the receipt status (any other kind), passing the
 * same enabled flag to both.
 */
package ticketing

import androidx.compose.runtime.Composable
import app.payment.ui.PaymentComposables

class ToggleDialogContent(
    private val kind: Int,
    private val enabled: Boolean,
) {
    @Composable
    fun render() {
        when (kind) {
            0 -> PaymentComposables.showPaymentResult(enabled)
            else -> PaymentComposables.PaymentReceiptStatus(enabled)
        }
    }
}
