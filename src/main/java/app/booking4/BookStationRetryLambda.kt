/*
 * Sends a CancelBookingRequest for one station and time window through updateStationBooking, then
 * runs ObserveResultAction on the IO dispatcher. It returns Success(Unit), or a Failure holding
 * the converted API exception if either step throws.
 */
package app.booking4

import app.booking3.CancelBookingRequest
import app.db.ext.toApiException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.TimeUnit

class BookStationRetryLambda(
  private val stationRepository: StationRepository,
  private val stationId: Long,
  private val startTime: Long,
  private val endTime: Long
) {

  suspend operator fun invoke() = try {
    // Times arrive in milliseconds and are truncated to seconds, e.g. 2500 ms becomes 2.
    val cancelBookingRequest = CancelBookingRequest(
      stationId,
      TimeUnit.MILLISECONDS.toSeconds(startTime),
      TimeUnit.MILLISECONDS.toSeconds(endTime)
    )
    stationRepository.api.updateStationBooking(cancelBookingRequest).await()
    withContext(Dispatchers.IO) { ObserveResultAction(stationRepository)() }
    app.result.Success(Unit)
  } catch (e: Exception) {
    app.result.Failure(e.toApiException())
  }

}
