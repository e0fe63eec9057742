/*
 * Renders the basket as a stateless Compose screen. Everything shown comes from one OrderState,
 * and every tap is passed out: basket actions as a BasketAction to onAction, and dialog answers as
 * a DialogActionItem to the state's own onDialogAction. The screen changes nothing itself; it
 * shows whatever OrderState it is called with next. The observeAsStateNonNull helper also turns a
 * LiveData into a Compose State with a non-null type.
 */
package quebec.artm.chrono.ticketing.ui.opus.basket

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import app.theme.AppTheme
import opus.basket.OrderState
import quebec.artm.chrono.R
import quebec.artm.chrono.ticketing.ui.common.error.DialogActionItem

/** The value of a live data that always holds one (it starts with a value), as a Compose state. */
@Suppress("UNCHECKED_CAST")
val <T> LiveData<T>.observeAsStateNonNull: State<T>
    /**
     * Precondition: the LiveData must already hold a value. Its current value seeds the state, and
     * the cast only removes nullability from the type without checking it.
     */
    @Composable get() = observeAsState(value) as State<T>

/**
 * The basket: the card the order is for, its fares with their quantities (one more or one less),
 * the total, paying, another product, and the dialog asking whether to cancel the order.
 */
@Composable
fun PaymentScreen(uiState: OrderState, onAction: BasketListener) {
    AppTheme {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(stringResource(R.string.opus_basket_order_header), fontSize = 28.sp, fontWeight = FontWeight.Bold)
            // No card line is drawn while the order has no card.
            uiState.card?.let { Text(it.serialNumber) }
            uiState.items.forEach { item ->
                Card(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).testTag("fare")) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(item.name, fontWeight = FontWeight.Bold)
                        Text(item.tariff)
                        Text(item.displayedPrice)
                        // Fares that can only be bought one at a time get no quantity controls at
                        // all.
                        if (!item.isSingleQuantity) {
                            // This is the spoken label for the quantity, for example a quantity of
                            // 3 formatted into the resource string; screen readers hear it instead
                            // of the bare number.
                            val quantity = stringResource(R.string.opus_basket_order_item_quantity_content_description, item.basketQuantity.toString())
                            Row {
                                // canDecrease and canIncrease apply to the whole order, so they
                                // enable or disable the buttons on every fare together. RemoveItem
                                // carries the full item list along with the fare being reduced.
                                TextButton(enabled = uiState.canDecrease, onClick = { onAction(RemoveItem(item, uiState.items)) }) {
                                    Text("-")
                                }
                                Text(item.basketQuantity.toString(), modifier = Modifier.padding(12.dp).semantics { contentDescription = quantity })
                                // Increasing identifies the fare only by its productId, while
                                // decreasing passes the whole item.
                                TextButton(enabled = uiState.canIncrease, onClick = { onAction(AddMediaItem(item.productId)) }) {
                                    Text("+")
                                }
                            }
                        }
                    }
                }
            }
            Text(stringResource(R.string.opus_basket_order_total) + " " + uiState.totalPrice, fontWeight = FontWeight.Bold)
            // Paying is disabled while the basket has no items.
            Button(modifier = Modifier.fillMaxWidth(), enabled = uiState.items.isNotEmpty(), onClick = { onAction(DefaultValue) }) {
                Text(stringResource(R.string.opus_basket_confirm_order_button))
            }
            TextButton(modifier = Modifier.fillMaxWidth(), onClick = { onAction(ProductClickAction) }) {
                Text(stringResource(R.string.opus_basket_buy_another_fare))
            }
        }
        // The dialog shows only while the state holds one, and it disappears once a later state
        // has a null dialog. A tap outside the dialog and the secondary button both report
        // DISMISS. A null primary label shows a blank confirm button.
        uiState.dialog?.let { data ->
            AlertDialog(
                onDismissRequest = { uiState.onDialogAction(DialogActionItem.DISMISS) },
                confirmButton = {
                    TextButton(onClick = { uiState.onDialogAction(DialogActionItem.CONFIRM) }) { Text(data.primaryAction ?: "") }
                },
                dismissButton = {
                    data.secondaryAction?.let { TextButton(onClick = { uiState.onDialogAction(DialogActionItem.DISMISS) }) { Text(it) } }
                },
                title = { data.title?.let { Text(it) } },
            )
        }
    }
}
