package app.booking4

import app.booking3.CancelBookingRequest
import app.db.ext.toApiException
import app.payment.ui.runUndispatched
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
    // A previous booking, when given, is cancelled first; if that call throws, the new booking is
    // never sent.
    bookingParams?.let {
      stationRepository.api.cancelBooking(it).await()
    }
    // The API takes seconds; milliseconds are truncated, so 90_999 ms becomes 90 s.
    val bookMeltarioStationRequest = BookMeltarioStationRequest(
      stationId,
      TimeUnit.MILLISECONDS.toSeconds(startTime),
      TimeUnit.MILLISECONDS.toSeconds(endTime),
      aptTax
    )
    stationRepository.api.bookMeltarioStation(bookMeltarioStationRequest).await()
    runUndispatched(Dispatchers.IO, ObserveResultAction(stationRepository))
    Result.successL(Unit)
  } catch (e: Exception) {
    Result.unexpectedError(e.toApiException())
  }

}
