package app.card.model

import app.price.PriceFormatter
import app.result.Success
import kotlinx.coroutines.CoroutineScope

/** Shows the basket's total in the footer; a failed read leaves the total shown. */
class TotalAmountLambda(private val viewModel: ChooseTransitFareViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.totalAmountUseCase.getTotalPrice()
        if (result is Success) {
            viewModel.totalAmount.value =
                listOf(TotalFooterData(PriceFormatter.formatPrice(viewModel.getApplication(), result.data)))
        }
    }
}
