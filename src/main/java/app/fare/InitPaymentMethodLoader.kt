/*
 * Asks the payment API for a setup intent and wraps its client secret, id and status in an
 * InitInfo success, or wraps any Exception in a failure.
 */
package app.fare

import app.payment2.InitInfo
import app.result.Failure as ErrorResult
import app.result.Result2
import app.result.Success as SuccessResult

class InitPaymentMethodLoader(private val repository: PaymentRepository) {

    suspend fun load(): Result2<*> {
        return try {
            // the call takes an empty request object
            val initResponse = repository.paymentApi.createSetupIntent(Any()).await().initResponse
            SuccessResult(
                InitInfo(
                    initResponse.clientSecret,
                    initResponse.id,
                    initResponse.status
                )
            )
        } catch (e: java.lang.Exception) {
            // The exception is returned raw, without the decline mapping that PayOrderSubmitter
            // applies.
            ErrorResult(e)
        }
    }
}
