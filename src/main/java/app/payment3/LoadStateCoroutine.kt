/*
 * Starts the payment-init load and the provider-key load at the same time, waits for both, and
 * publishes a PaymentSecretDataModel only when both return Success.
 */
package app.payment3

import app.payment2.InitInfo
import app.result.Success as SuccessResult
import app.binding.adapters.PaymentSecretDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LoadStateCoroutine (private val viewModel: AddPaymentViewModel){

    suspend fun run(scope: CoroutineScope) {

        val payments = scope.async { LoadPaymentCoroutine(viewModel).run() }
        val client = scope.async { RefreshPaymentCoroutine(viewModel).run() }

        val initPayment = payments.await()
        val providerKey = client.await()
        // If either load fails, result is left unset and completed keeps its old value.
        if(initPayment is SuccessResult<*> && providerKey is SuccessResult<*>) {
            // Throws if the provider key is not a String or the init data is not an InitInfo.
            viewModel.result.setValue(
                PaymentSecretDataModel(
                    providerKey = providerKey.data as String,
                    secretClientKey = (initPayment.data as InitInfo).clientSecret
                )
            )
            viewModel.completed.setValue(true)
        }
    }
}
