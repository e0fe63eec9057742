/*
 * Submits a paid order with the chosen payment method: the account email is fetched first, and
 * only when that succeeds is the order sent through PayOrderSubmitter.
 */
package payment.flow

import app.deeplink.SuspendUseCase
import app.fare.PayOrderSubmitter
import app.payment2.OrderPayment
import app.repository2.AccountRepository
import app.repository2.PaymentMethodRepository
import app.result.Failure as ErrorResult
import app.result.Result2
import app.result.Success as SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class SavePaymentMethodUseCase @Inject constructor(
    private val paymentRepository: PaymentMethodRepository,
    private val accountRepository: AccountRepository
) : SuspendUseCase<SavePaymentMethodParams, Result2<OrderPayment>>() {

    override suspend fun doExecute(params: SavePaymentMethodParams): Result2<OrderPayment> {
        return when (val emailResult = accountRepository.getEmail()) {
            is SuccessResult -> {
                val email = emailResult.data
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.IO) {
                    PayOrderSubmitter(
                        paymentRepository.paymentNetworkDataSource,
                        email,
                        params.paymentMethodId,
                        params.savedPaymentMethod,
                        params.purchasableItemInfo
                    ).submit() as Result2<OrderPayment>
                }
            }
            is ErrorResult -> {
                // The failure is rebuilt with the same exception to fit the order payment result
                // type.
                ErrorResult(emailResult.exception)
            }
        }
    }
}
