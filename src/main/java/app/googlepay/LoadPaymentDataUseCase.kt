/*
 * Requests payment data from Google Pay. The JSON in LoadPaymentParams is converted to a
 * PaymentDataRequest and passed to PaymentsClient.loadPaymentData. The coroutine then suspends on
 * a CompletableDeferred until the completion listener hands back the finished Task.
 */
package app.googlepay

import app.deeplink.SuspendUseCase
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import kotlinx.coroutines.CompletableDeferred
import javax.inject.Inject

class LoadPaymentDataUseCase @Inject constructor(
    private val paymentsClient: PaymentsClient,
) : SuspendUseCase<LoadPaymentParams, Task<PaymentData?>?>() {

    override suspend fun doExecute(params: LoadPaymentParams): Task<PaymentData?>? {
        val cs = CompletableDeferred<Task<PaymentData?>?>()
        val request: PaymentDataRequest = PaymentDataRequest.fromJson(params.request.toString())

        val task = paymentsClient.loadPaymentData(request)

        // Suspends until the Google Pay task has completed
        task.addOnCompleteListener { cs.complete(it) }

        // Returns the Task itself, whether it succeeded, failed or was cancelled, so callers have
        // to inspect its state.
        return cs.await()
    }
}
