/*
 * Returns the untyped result of the view model's key-provider use case.
 */
package app.checkout

class EmailFetchCoroutine(private val viewModel: CheckoutViewModel) {
    suspend fun fetch(): Any {
        return viewModel.getKeyProviderUseCase.loadData()
    }
}
