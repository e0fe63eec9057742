/*
 * Draws the payment step of an order from five LiveData of PaymentChoiceViewModel, each read with
 * observeAsState so that any new value recomposes the screen. Taps do not change screen state
 * here: the checkbox and the buttons hand the view model to ConsentToggleLambda or
 * OrderActionLambda with a kind number, and the new state comes back through the LiveData. The one
 * value written here is customDialog. It is cleared on each dialog button and on dismissal.
 * Confirming the cancel-order dialog also runs PaymentLoadLambda in the view model's scope and
 * then posts the navigation back to the card read.
 */
package quebec.artm.chrono.ticketing.ui.opus.paymentchoice

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.flow3.PaymentChoiceViewModel
import app.flow3.PaymentLoadLambda
import app.navigation.GoBackToReadCardFromOrderTask
import app.theme.AppTheme
import app.ui.components.CheckboxState
import app.ui.components.LoadingState
import kotlinx.coroutines.launch
import payment2.ConsentToggleLambda
import payment2.OrderActionLambda
import quebec.artm.chrono.R
import quebec.artm.chrono.ticketing.ui.common.error.DialogId

/**
 * The order's payment: its total, the card the card servers keep for the client (if any), the
 * terms to accept (with their links), paying by credit card once they are accepted, Google Pay's
 * header where it is ready, and cancelling the order (asked first).
 */
@Composable
fun PaymentChoiceContent(modifier: Modifier, viewModel: PaymentChoiceViewModel) {
    // Null until the view model posts a summary; the total line then shows the label with an empty
    // amount.
    val orderSummary by viewModel.orderSummaryLiveData.observeAsState()
    val paymentMethod by viewModel.paymentMethodLiveData.observeAsState()
    // The defaults give the first frame a fresh LoadingState and CheckboxState, so the pay button
    // and the checkbox can read their fields before the view model has posted anything.
    val buttonState by viewModel.buttonStateLiveData.observeAsState(LoadingState())
    val terms by viewModel.checkboxStateLiveData.observeAsState(CheckboxState())
    // While null, no dialog is drawn; any non-null value shows the AlertDialog at the end of
    // AppTheme.
    val dialog by viewModel.customDialog.observeAsState()
    AppTheme {
        Column(modifier = modifier.padding(16.dp)) {
            Text(stringResource(R.string.payment_choice_header), fontSize = 28.sp, fontWeight = FontWeight.Bold)
            Text(stringResource(R.string.payment_choice_total_amount_label) + " " + (orderSummary?.total ?: ""), fontWeight = FontWeight.Bold)
            Text(stringResource(R.string.payment_choice_credit_card_header), modifier = Modifier.padding(top = 16.dp))
            // The saved card shows only when a payment method is loaded, hasRegisteredCard is true
            // and creditCardInfo is not null; otherwise only the header above stays.
            paymentMethod?.takeIf { it.hasRegisteredCard }?.creditCardInfo?.let { card ->
                Card(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(card.last4, fontWeight = FontWeight.Bold)
                        Text(card.expirationDate)
                    }
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                val accept = stringResource(R.string.payment_choice_accept_terms_checkbox_content_description)
                // The box shows terms.isChecked and keeps no state of its own: a tap goes to
                // ConsentToggleLambda, and the box changes only when a new CheckboxState arrives.
                // The label is read outside semantics because stringResource is composable and
                // cannot be called in that block.
                Checkbox(checked = terms.isChecked, onCheckedChange = ConsentToggleLambda(viewModel, 0), modifier = Modifier.semantics { contentDescription = accept })
                Column {
                    Text(stringResource(R.string.payment_choice_accept_terms_first_part_label))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Each link builds a new OrderActionLambda on click and calls it at once;
                        // the two links differ only in the kind number they pass.
                        TextButton(onClick = { OrderActionLambda(viewModel, 2)() }) { Text(stringResource(R.string.payment_choice_accept_terms_general_conditions)) }
                        Text(stringResource(R.string.payment_choice_accept_terms_second_part_label))
                        TextButton(onClick = { OrderActionLambda(viewModel, 1)() }) { Text(stringResource(R.string.payment_choice_accept_terms_politics)) }
                    }
                }
            }
            // The error text comes from the same CheckboxState and shows only while isError is
            // true.
            if (terms.isError) {
                Text(terms.errorMessage)
            }
            // Enabled only when the button state is both enabled and clickable and a method is
            // loaded with isFetchingInfo false; with no method, null == false is false, so the
            // button stays off until the method arrives.
            Button(
                modifier = Modifier.fillMaxWidth(),
                enabled = buttonState.isEnabled && buttonState.isClickable && paymentMethod?.isFetchingInfo == false,
                onClick = { OrderActionLambda(viewModel, 6)() }
            ) {
                Text(stringResource(R.string.payment_choice_pay_by_credit_card_button))
            }
            if (paymentMethod?.isGooglePayAvailable == true) {
                Text(stringResource(R.string.payment_choice_google_pay_header))
            }
            TextButton(modifier = Modifier.fillMaxWidth(), onClick = { OrderActionLambda(viewModel, 0)() }) {
                Text(stringResource(R.string.generic_cancel))
            }
        }
        // Each dialog button and the dismissal set customDialog to null first, which closes the
        // dialog before any follow-up work starts.
        dialog?.let { data ->
            AlertDialog(
                onDismissRequest = { viewModel.customDialog.value = null },
                confirmButton = {
                    TextButton(onClick = {
                        viewModel.customDialog.value = null
                        // The order cancelled: its basket emptied, then back to the card read.
                        if (data.id == DialogId.OPUS_CANCEL_ORDER) viewModel.launch {
                            // PaymentLoadLambda is called first in the launched coroutine, and the
                            // navigation event is set only after that call returns; any other
                            // dialog id just closes the dialog.
                            PaymentLoadLambda(viewModel)(this)
                            viewModel.navigationEvents.value = GoBackToReadCardFromOrderTask()
                        }
                    }) { Text(data.primaryAction ?: "") }
                },
                dismissButton = {
                    data.secondaryAction?.let { TextButton(onClick = { viewModel.customDialog.value = null }) { Text(it) } }
                },
                title = { data.title?.let { Text(it) } },
            )
        }
    }
}
