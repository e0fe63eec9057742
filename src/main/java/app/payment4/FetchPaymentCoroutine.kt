/*
 * Reads the total price from the view model's total amount use case.
 */
package app.payment4

class FetchPaymentCoroutine(private val viewModel: PaymentViewModel) {
    suspend operator fun invoke() = viewModel.totalAmountUseCase.getTotalPrice()
}
