/*
 * Loads the fares for one agency together with the current basket items and publishes them to the
 * view model. Both requests are started before either is awaited. The screen state is filled only
 * when both succeed. Any other outcome shows a load-error dialog with OK and retry labels and
 * resets the fares, basket items and limit flag to empty or false.
 */
package app.card.model

import app.price.buildFareItem
import app.fare.ShoppingBasketItem
import app.payment2.PurchasableTransitFare
import app.resources.StringResources2
import app.result.Result2
import app.result.Success as SuccessResult
import dialog.CustomDialogDataModel
import kotlinx.coroutines.CoroutineScope

class LoadFaresAndStatusLambda(
    private val viewModel: ChooseTransitFareViewModel,
    private val code: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val deferredFaresResult =
            FareScreenHelpers.async(
                scope,
                FetchFaresLambda(viewModel, code),
            )
        val deferredAgencyResult =
            FareScreenHelpers.async(
                scope,
                LoadAgencyLambda(viewModel),
            )

        // A result that is not a Result2 makes these casts throw.
        val faresResult = deferredFaresResult.await() as Result2<*>
        val agencyResult = deferredAgencyResult.await() as Result2<*>

        when {
            faresResult is SuccessResult && agencyResult is SuccessResult -> {
                @Suppress("UNCHECKED_CAST")
                val fares = faresResult.data as List<PurchasableTransitFare>

                @Suppress("UNCHECKED_CAST")
                val shoppingItems = agencyResult.data as List<ShoppingBasketItem>

                viewModel.purchasableTransitFares = fares

                viewModel.basketItems.setValue(
                    fares.map { product ->
                        val basketItem = shoppingItems.firstOrNull { it.transitFare.id == product.id }
                        buildFareItem(product, viewModel.getApplication(), basketItem?.quantity ?: 0)
                    },
                )

                // An empty fare list counts as the limit being reached.
                viewModel.isLimitReached.setValue(fares.isEmpty())
                // mask 3: context and start keep their defaults
                FareScreenHelpers.launch(viewModel, null, null, TotalAmountLambda(viewModel), 3)
            }

            else -> {
                viewModel.showCustomDialog(
                    CustomDialogDataModel(
                        title = viewModel.getString(StringResources2.choose_transit_fare_load_fare_error_title),
                        message = viewModel.getString(StringResources2.choose_transit_fare_load_fare_error_message),
                        positiveButtonText = viewModel.getString(StringResources2.generic_error_ok),
                        negativeButtonText = viewModel.getString(StringResources2.generic_error_retry),
                    ),
                )
                viewModel.isLimitReached.setValue(false)
                // Fares are cleared along with the basket rows, so the two stay in step after a
                // failure.
                viewModel.purchasableTransitFares = emptyList()
                viewModel.basketItems.setValue(emptyList())
            }
        }
    }

}
