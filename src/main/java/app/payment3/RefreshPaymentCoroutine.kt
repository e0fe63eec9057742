package app.payment3

/**
 * Fetches the provider key, whose success data LoadStateCoroutine reads as a String.
 */
class RefreshPaymentCoroutine (private val viewModel: AddPaymentViewModel){

    // The repository switches to the IO dispatcher itself.
    suspend fun run() = app.fare.ProviderKeyLoader(viewModel.paymentRepository.paymentNetworkDataSource).load()
}
