/*
 * Fetches the payment provider key and returns it as a success, or any Exception as an unmapped
 * failure.
 */
package app.fare

import app.result.Failure as ErrorResult
import app.result.Result2
import app.result.Success as SuccessResult

class ProviderKeyLoader(private val repository: PaymentRepository){

    suspend fun load(): Result2<*> {
        return try{
            val keyProviderResponse = repository.paymentApi.getProviderKey().await().key
            SuccessResult(keyProviderResponse)
        } catch (e: java.lang.Exception) {
            ErrorResult(e)
        }

    }
}
