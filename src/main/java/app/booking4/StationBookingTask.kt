/*
 * Sends the reservation id and new start and end times to the API, then runs ObserveResultAction
 * on the IO dispatcher before reporting Success; an exception from either step becomes a Failure
 * holding the converted API exception.
 */
package app.booking4

import app.booking3.FinishBookingRequest
import app.db.ext.toApiException
import app.result.Failure
import app.result.Result2
import app.result.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StationBookingTask(private val repository: StationRepository, private val reservationId: Long, private val startDateTime: Long, private val endDateTime: Long) {


    suspend fun execute(): Result2<Unit> = try {
        repository.api.updateStationBooking(FinishBookingRequest(reservationId, startDateTime, endDateTime)).await()

        withContext(Dispatchers.IO) { ObserveResultAction(repository)() }
        Success(Unit)
    } catch (e: Exception) {
        Failure(e.toApiException())
    }
}
