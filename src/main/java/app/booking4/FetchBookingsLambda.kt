/*
 * Fetches the customer's booking list and maps each entry to a MeltarioStationBooking, returning
 * Success with the list or a Failure from toApiException.
 */
package app.booking4

import app.db.ext.toApiException
import app.meltario.MeltarioStationBooking as BookingSummary
import app.result.Either
import app.util.toBookingSummary

class FetchBookingsLambda(private val repository: StationRepository) {

    suspend operator fun invoke(): Either<Exception, List<BookingSummary>> {
        return try {
            val res = repository.api.getCustomerBookingList().await()
            // An empty response gives Success with an empty list.
            val response = res.response.map { it.toBookingSummary() }

            Either.Success(response)
        } catch (e: Exception) {
            Either.Failure(e.toApiException())
        }
    }
}
