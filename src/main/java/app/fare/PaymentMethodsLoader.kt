package app.fare

import app.payment2.PaymentMethod
import app.result.Failure as ErrorResult
import app.result.Result2
import app.result.Success as SuccessResult

class PaymentMethodsLoader(private val repository: PaymentRepository) {

    /**
     * Returns a SuccessResult holding a list of PaymentMethod, or an ErrorResult with the raw
     * exception, because decline codes are not mapped here.
     */
    suspend fun load(): Result2<*> {
        return try {
            val paymentMethodsResponse =
                repository.paymentApi.getPaymentMethods().await().paymentMethodsResponse.map {
                    PaymentMethod(
                        it.id,
                        it.last4,
                        it.expiryMonth,
                        it.expiryYear,
                        it.brand,
                        it.country
                    )
                }
            SuccessResult(paymentMethodsResponse)
        } catch (e: java.lang.Exception) {
            ErrorResult(e)
        }
    }
}
