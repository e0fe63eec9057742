/*
 * Sends a validation request for one trip, awaits the reply and converts its transit fare into a
 * formatted result, the same way the fare loader converts a fetched ticket.
 */
package app.fare

import app.price.PriceFormatter
import app.result.Failure as ErrorResult
import app.result.Result2
import app.result.Success as SuccessResult
import quebec.artm.chrono.ticketing.data.api.model.transitfare.ValidateTripRequest

/**
 * Valide le résultat de tarification auprès du backend.
 */
class FareValidator(private val repository: TicketingRepository2, private val tripId: Long) {

    suspend fun validate(): Result2<*> {
        return try {
            val request = ValidateTripRequest(tripId)
            val response = repository.ticketingApi.validateTrip(request).await()

            val transitFare = response.transitFare
            val transitInfo = PriceFormatter.toTransitFare(transitFare)
            SuccessResult(transitInfo)
        } catch (e: Exception) {
            // Failures from building, sending, awaiting or converting are all returned as an error
            // result and are not thrown.
            ErrorResult(e)
        }
    }
}
