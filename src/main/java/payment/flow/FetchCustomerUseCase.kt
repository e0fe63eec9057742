/*
 * Loads the provider key data through the repository's network data source and returns the
 * loader's result untyped.
 */
package payment.flow

import app.deeplink.BaseUseCase
import app.fare.ProviderKeyLoader
import app.repository2.PaymentMethodRepository
import app.result.Result2
import javax.inject.Inject

class FetchCustomerUseCase @Inject constructor(
    private val paymentRepository: PaymentMethodRepository
) : BaseUseCase() {

    suspend fun loadData(): Result2<*> {
        return ProviderKeyLoader(paymentRepository.paymentNetworkDataSource).load()
    }
}
