/*
 * Returns the repository's payment methods as they are, with no mapping or error handling added.
 */
package payment.flow

import app.deeplink.BaseUseCase
import app.repository2.PaymentMethodRepository
import javax.inject.Inject

class GetCustomerUseCase @Inject constructor(
    private val paymentRepository: PaymentMethodRepository
) : BaseUseCase() {

    suspend fun getCustomer() = paymentRepository.getPaymentMethods()
}
