/*
 * Shows the receipt of a card payment from three LiveData of ReceiptViewModel: a title message, a
 * loading flag and the receipt record. isLoading starts as true, so the load error appears only
 * once the view model reports that loading has ended with no receipt. Until then, neither the
 * receipt nor the error shows. The close button, handed in by the caller, is the screen's only
 * action.
 */
package quebec.artm.chrono.ticketing.ui.opus.paymentreceipt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.receipt.ReceiptViewModel
import app.theme.AppTheme
import quebec.artm.chrono.R

/**
 * The payment's receipt: its outcome, then the card servers' record of it (order, reference,
 * amount, card, authorisation) once loaded, or that it could not be loaded; [onNavigateHome] leaves.
 */
@Composable
fun PaymentReceiptContent(viewModel: ReceiptViewModel, onNavigateHome: () -> Unit) {
    val message by viewModel.messageLiveData.observeAsState()
    val isLoading by viewModel.isLoading.observeAsState(true)
    val receipt by viewModel.receiptLiveData.observeAsState()
    AppTheme {
        Column(modifier = Modifier.padding(16.dp)) {
            // The message carries a string resource id, resolved here; with no message the title
            // line is left out.
            message?.let { Text(stringResource(it.textId), fontSize = 28.sp, fontWeight = FontWeight.Bold) }
            receipt?.let { data ->
                Text(stringResource(if (data.isTransactionApproved) R.string.payment_receipt_transaction_approved else R.string.payment_receipt_transaction_declined))
                Text(stringResource(R.string.payment_receipt_order_no_label) + " " + (data.orderNo ?: ""))
                Text(stringResource(R.string.payment_receipt_reference_no_label) + " " + (data.referenceNo ?: ""))
                Text(data.transactionDateTime ?: "")
                Text(stringResource(if (data.isTransactionApproved) R.string.payment_receipt_amount_approved_label else R.string.payment_receipt_amount_declined_label) + " " + (data.amount ?: ""))
                Text(stringResource(R.string.payment_receipt_payment_mode_label) + " " + data.cardType + " " + (data.last4 ?: ""))
                Text(stringResource(R.string.payment_receipt_auth_code_label) + " " + (data.approvalCode ?: ""))
                Text(stringResource(R.string.payment_receipt_response_code_label) + " " + (data.responseCode ?: ""))
            }
            // Both conditions are needed: while loading, a null receipt only means it has not
            // arrived yet.
            if (!isLoading && receipt == null) {
                Text(stringResource(R.string.payment_receipt_load_error_message))
            }
            Button(modifier = Modifier.fillMaxWidth().padding(top = 16.dp), onClick = onNavigateHome) {
                Text(stringResource(R.string.generic_close))
            }
        }
    }
}
