/*
 * Fetches the shopping items through the view model's items use case.
 */
package app.payment4

class LoadPaymentCoroutine(private val viewModel: PaymentViewModel) {
    suspend operator fun invoke() = viewModel.shoppingItemsUseCase.getItems()
}
