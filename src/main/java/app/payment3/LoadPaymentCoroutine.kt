package app.payment3

/**
 * Thin wrapper so LoadStateCoroutine can start payment init in its own async.
 */
class LoadPaymentCoroutine (private val viewModel: AddPaymentViewModel){

    // The repository switches to the IO dispatcher itself.
    suspend fun run() = app.fare.InitPaymentMethodLoader(viewModel.paymentRepository.paymentNetworkDataSource).load()
}
