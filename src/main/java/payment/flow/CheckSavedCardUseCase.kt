/*
 * Answers whether the payment repository holds any saved payment method, turning a failed lookup
 * into a success of false so callers get false instead of an error.
 */
package payment.flow

import app.deeplink.BaseUseCase
import app.repository2.PaymentMethodRepository
import app.result.Failure as ErrorResult
import app.result.Result2
import app.result.Success as SuccessResult
import javax.inject.Inject

class CheckSavedCardUseCase @Inject constructor(
    private val paymentRepository: PaymentMethodRepository
) : BaseUseCase() {

    suspend fun isSaved(): Result2<Boolean> {
        // A failed lookup is reported as "no saved card".
        return when (val result = paymentRepository.hasPaymentMethods()) {
            is SuccessResult -> result
            is ErrorResult -> SuccessResult(false)
        }
    }
}
