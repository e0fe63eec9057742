/*
 * Lists the order's products from ProductListViewModel's products and screenState, lets one be
 * picked, and sends the pick or a cancellation back to the view model. The pick is stored in the
 * view model as selectedProductId. A card counts as picked only while screenState.hasSelection is
 * also true. Both actions run in coroutines launched on the view model: buying calls
 * addSelectedProductToBasket, and cancelling calls cancelOrder and then posts the navigation back
 * to the card read.
 */
package quebec.artm.chrono.ticketing.ui.opus.products

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation.GoBackToReadCardFromOrderTask
import app.theme.AppTheme
import app.ui.mapping.OpusTopBar
import kotlinx.coroutines.launch
import products.list.ProductListScreenState
import products.list.ProductListViewModel
import quebec.artm.chrono.R

/**
 * The products left by the fare filters: one is chosen (title, tariff, price), bought into the
 * basket, or the order is cancelled.
 */
@Composable
fun ProductListContent(viewModel: ProductListViewModel) {
    // Starts as an empty list, so the empty message also shows on the first frame, before the view
    // model posts.
    val products by viewModel.products.observeAsState(emptyList())
    val screenState by viewModel.screenState.observeAsState(ProductListScreenState())
    AppTheme {
        Column(modifier = Modifier.padding(16.dp)) {
            OpusTopBar(viewModel)
            Text(stringResource(R.string.product_list_header), fontSize = 28.sp, fontWeight = FontWeight.Bold)
            if (products.isEmpty()) {
                Text(stringResource(R.string.product_list_empty))
            }
            // A weight with fill = false lets the list take at most the space left in the Column,
            // so the buy and cancel buttons stay below it however many products there are.
            LazyColumn(modifier = Modifier.weight(1f, fill = false)) {
                items(products) { product ->
                    val selected = screenState.hasSelection && viewModel.selectedProductId == product.id
                    // A tap writes the id straight into the view model and then asks it to rebuild
                    // screenState; the radio buttons follow the hasSelection of the state it
                    // posts.
                    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).selectable(selected) {
                        viewModel.selectedProductId = product.id
                        viewModel.updateScreenState()
                    }) {
                        Row(modifier = Modifier.padding(16.dp)) {
                            // A null onClick leaves the tap to the card's selectable modifier, so
                            // the whole card is one target.
                            RadioButton(selected = selected, onClick = null)
                            Column(modifier = Modifier.padding(start = 8.dp)) {
                                Text(product.title, fontWeight = FontWeight.Bold)
                                Text(product.tariff)
                                // An empty short description draws no line at all.
                                product.shortDescription.takeIf { it.isNotEmpty() }?.let { Text(it) }
                                Text(product.amount)
                            }
                        }
                    }
                }
            }
            // The button depends only on screenState.buttonState.isEnabled; whether a product is
            // picked reaches it only through that state.
            Button(
                modifier = Modifier.fillMaxWidth(),
                enabled = screenState.buttonState.isEnabled,
                onClick = { viewModel.launch { viewModel.addSelectedProductToBasket() } }
            ) {
                Text(stringResource(R.string.product_list_buy_button))
            }
            TextButton(modifier = Modifier.fillMaxWidth(), onClick = {
                viewModel.launch {
                    viewModel.cancelOrder()
                    viewModel.navigationEvents.value = GoBackToReadCardFromOrderTask()
                }
            }) {
                Text(stringResource(R.string.generic_cancel))
            }
        }
    }
}
