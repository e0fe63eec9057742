package payment.flow

import app.deeplink.BaseUseCase
import app.fare.ProviderKeyLoader
import app.payment.ui.PaymentComposables
import app.repository2.PaymentMethodRepository
import async.DispatcherProvider
import javax.inject.Inject

class FetchCustomerUseCase @Inject constructor(
    private val paymentRepository: PaymentMethodRepository
) : BaseUseCase() {

    /**
     * Runs a ProviderKeyLoader against the repository's network data source on the shared
     * dispatcher, with null as its last argument.
     */
    suspend fun loadData(): AppPayment.GetPaymentsResponse {
        return PaymentComposables.runUndispatched(
            DispatcherProvider.dispatcher,
            ProviderKeyLoader(paymentRepository.paymentNetworkDataSource, null)
        )
    }
}
