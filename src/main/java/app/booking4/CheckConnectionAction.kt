/*
 * Probes the connection by awaiting an empty updateLoginInfo request, returning Success(true) when
 * it completes and Failure holding any exception.
 */
package app.booking4

import app.api.EmptyRequest
import app.result.Failure
import app.result.Result2
import app.result.Success

class CheckConnectionAction(
    private val service: SyncServices
) {
    suspend operator fun invoke(): Result2<Boolean> =
        try {
            service.chronoApi.updateLoginInfo(EmptyRequest()).await()
            Success(true)
        } catch (e: Exception) {
            Failure(e)
        }
}
