/*
 * Books a station for a time window and returns Success(Unit) or a Failure. If a
 * CancelBookingRequest is given, it is first sent through updateStationBooking and awaited. Only
 * after that does the new booking go out. After both calls succeed, ObserveResultAction runs on
 * the IO dispatcher with the same repository. Any exception along the way becomes a Failure
 * carrying its converted API exception.
 */
package app.booking4

import app.booking3.CancelBookingRequest
import app.db.ext.toApiException
import kotlinx.coroutines.withContext
import chrono.artm.quebec.chronoapiclient.data.rest.requests.BookMeltarioStationRequest
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.TimeUnit

class BookStationLambda(
  private val bookingParams: CancelBookingRequest?,
  private val stationRepository: StationRepository,
  private val stationId: Long,
  private val startTime: Long,
  private val endTime: Long,
  private val aptTax: Boolean
) {

  suspend operator fun invoke() = try {
    bookingParams?.let {
      stationRepository.api.updateStationBooking(it).await()
    }
    // Millisecond times are truncated to whole seconds, so a start of 1999 ms is sent as 1.
    val bookMeltarioStationRequest = BookMeltarioStationRequest(
      stationId,
      TimeUnit.MILLISECONDS.toSeconds(startTime),
      TimeUnit.MILLISECONDS.toSeconds(endTime),
      aptTax
    )
    stationRepository.api.createStationBooking(bookMeltarioStationRequest).await()
    withContext(Dispatchers.IO) { ObserveResultAction(stationRepository)() }
    app.result.Success(Unit)
  } catch (e: Exception) {
    app.result.Failure(e.toApiException())
  }

}
