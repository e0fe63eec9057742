/*
 * Fetches the user's ticket for one trip through the repository's API and turns its transit fare
 * into a formatted success result.
 */
package app.fare

import app.price.PriceFormatter
import app.result.Failure as ErrorResult
import app.result.Result2
import app.result.Success as SuccessResult

/**
 * Charge la tarification depuis le backend.
 */
class FareLoader(
    private val repository: TicketingRepository2,
    private val tripId: Long,
) {
    suspend fun load(): Result2<*> {
        return try {
            val response = repository.ticketingApi.getUserTicket(tripId).await()
            val transitFare = response.transitFare

            val transitInfo = PriceFormatter.toTransitFare(transitFare)
            SuccessResult(transitInfo)
        } catch (e: Exception) {
            // Any exception from the call, the await or the conversion becomes a failure and is
            // not rethrown.
            ErrorResult(e)
        }
    }
}
