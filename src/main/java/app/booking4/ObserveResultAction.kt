/*
 * Runs FetchBookingsLambda on the IO dispatcher and then publishes its outcome on
 * stationRepository.refreshChannel. The caller gets Success(Unit) or the same exception. Because
 * trySend does not suspend, publishing never waits for a receiver.
 */
package app.booking4

import kotlinx.coroutines.withContext
import app.result.Failure
import app.result.Result2
import app.result.Success
import kotlinx.coroutines.Dispatchers

class ObserveResultAction(
    private val stationRepository: StationRepository
) {

    suspend operator fun invoke(): Result2<Unit> =
        withContext(
            Dispatchers.IO,
            { FetchBookingsLambda(stationRepository)() },
        ).let { res ->
            when (res) {
                is Success -> {
                    stationRepository.refreshChannel.trySend(Success(res.value))
                    Success(Unit)
                }
                is Failure -> {
                    stationRepository.refreshChannel.trySend(Failure(res.exception))
                    Failure(res.exception)
                }
            }
        }
}
