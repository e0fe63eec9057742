/*
 * Checks Google Pay readiness by turning the JSON from IsReadyToPayParams into an
 * IsReadyToPayRequest and calling PaymentsClient.isReadyToPay. The returned Task is bridged into
 * the coroutine through a CompletableDeferred.
 */
package app.googlepay

import app.deeplink.SuspendUseCase
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import kotlinx.coroutines.CompletableDeferred
import javax.inject.Inject

class IsReadyToPayUseCase @Inject constructor(
    private val googlePayClient: PaymentsClient,
) : SuspendUseCase<IsReadyToPayParams, Task<Boolean?>?>() {
    override suspend fun doExecute(params: IsReadyToPayParams): Task<Boolean?>? {
        val cs = CompletableDeferred<Task<Boolean?>?>()
        val json = params.request.toString()
        val request = IsReadyToPayRequest.fromJson(json)

        val task = googlePayClient.isReadyToPay(request)

        // Suspends until the Google Pay task has completed
        task.addOnCompleteListener { cs.complete(task) }

        // The completed Task is returned as it is, so callers must check whether it succeeded and
        // read its result themselves.
        return cs.await()
    }
}
