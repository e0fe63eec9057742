/*
 * Clears the basket through the view model's clear basket use case.
 */
package app.payment4

class LoadTermsCoroutine(private val viewModel: PaymentViewModel) {
    suspend operator fun invoke() {
        viewModel.clearBasketUseCase.clearBasket()
    }
}
