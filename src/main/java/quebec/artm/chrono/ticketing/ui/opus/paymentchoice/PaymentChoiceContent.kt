package quebec.artm.chrono.ticketing.ui.opus.paymentchoice

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.flow3.PaymentChoiceViewModel
import app.flow3.PaymentProcessLambda
import app.theme.AppTheme
import app.ui.components.LoadingState
import kotlinx.coroutines.launch
import quebec.artm.chrono.R

/**
 * The order's payment: its total, the card the card servers keep for the client (if any), paying
 * by credit card, and Google Pay's header where it is ready.
 */
@Composable
fun PaymentChoiceContent(modifier: Modifier, viewModel: PaymentChoiceViewModel) {
    val orderSummary by viewModel.orderSummaryLiveData.observeAsState()
    val paymentMethod by viewModel.paymentMethodLiveData.observeAsState()
    val buttonState by viewModel.buttonStateLiveData.observeAsState(LoadingState())
    AppTheme {
        Column(modifier = modifier.padding(16.dp)) {
            Text(stringResource(R.string.payment_choice_header), fontSize = 28.sp, fontWeight = FontWeight.Bold)
            Text(stringResource(R.string.payment_choice_total_amount_label) + " " + (orderSummary?.total ?: ""), fontWeight = FontWeight.Bold)
            Text(stringResource(R.string.payment_choice_credit_card_header), modifier = Modifier.padding(top = 16.dp))
            paymentMethod?.takeIf { it.hasRegisteredCard }?.creditCardInfo?.let { card ->
                Card(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(card.last4, fontWeight = FontWeight.Bold)
                        Text(card.expirationDate)
                    }
                }
            }
            Button(
                modifier = Modifier.fillMaxWidth(),
                enabled = buttonState.isEnabled && buttonState.isClickable && paymentMethod?.isFetchingInfo == false,
                onClick = { viewModel.launch { PaymentProcessLambda(viewModel)(this) } }
            ) {
                Text(stringResource(R.string.payment_choice_pay_by_credit_card_button))
            }
            if (paymentMethod?.isGooglePayAvailable == true) {
                Text(stringResource(R.string.payment_choice_google_pay_header))
            }
        }
    }
}
