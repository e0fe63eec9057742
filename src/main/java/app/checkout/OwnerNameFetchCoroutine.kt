/*
 * Returns the untyped account result from the view model's user-email use case.
 */
package app.checkout

class OwnerNameFetchCoroutine(private val viewModel: CheckoutViewModel) {
    suspend fun fetch(): Any {
        return viewModel.getUserEmailUseCase.loadAccount()
    }
}
