/*
 * Fetches the basket's items and its total price at the same time in the caller's scope. It fills
 * the view model's list and total footer and enables the pay button, or shows the fare load error
 * if either fetch fails.
 */
package app.payment4

import android.app.Application
import app.price.buildFareItem
import app.card.model.TotalFooterData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.price.formatAmount
import app.result.Success as SuccessResult

suspend fun CoroutineScope.loadFareData(viewModel: PaymentViewModel) {
    val shoppingItemsJob = async { viewModel.getShoppingItemsUseCase() }
    val totalJob = async { viewModel.getTotalAmountUseCase() }

    val shoppingItems = shoppingItemsJob.await()
    val total = totalJob.await()

    if (shoppingItems is SuccessResult && total is SuccessResult) {
        val formattedAmount = formatAmount(viewModel.getApplication<Application>(), total.data)
        viewModel.loading.value = listOf(TotalFooterData(formattedAmount))
        // Each entry breaks into a fare and its quantity, and a null item list gives no rows.
        viewModel.basketItems.value =
            shoppingItems.data.orEmpty().map { (fare, quantity) ->
                buildFareItem(fare, viewModel.getApplication<Application>(), quantity)
            }

        viewModel.uiState.value?.isPaymentAvailable?.value = true
    } else {
        viewModel.showLoadFareError()
    }
}
