/*
 * Updates a station booking for a time window and refresh flag. It then runs ObserveResultAction
 * on the IO dispatcher and returns the reservation id. Any exception, including one from that
 * follow-up step, becomes a Failure through toApiException.
 */
package app.booking4

import app.booking3.UpdateBookingRequest
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.db.ext.toApiException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StationBookedAction(
    private val owner: StationRepository,
    private val stationId: Long,
    private val startTime: Long,
    private val endTime: Long,
    private val forceRefresh: Boolean
) {
    suspend operator fun invoke(): Result2<Long> {
        return try {
            val response = owner.api.updateStationBooking(
                UpdateBookingRequest(
                    stationId,
                    TimeUnit.MILLISECONDS.toSeconds(startTime),
                    TimeUnit.MILLISECONDS.toSeconds(endTime),
                    forceRefresh
                )
            ).await().response
            withContext(Dispatchers.IO) {
                ObserveResultAction(owner)()
            }
            Success(response.reservationId)
        } catch (ex: Exception) {
            Failure(ex.toApiException())
        }
    }
}
