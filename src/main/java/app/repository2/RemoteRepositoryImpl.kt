/*
 * Each call builds a fare loader or validator from the shared network data source and the trip id,
 * runs it, and casts its result to a fare result for the caller.
 */
package app.repository2

import app.fare.FareLoader
import app.fare.FareValidator
import app.fare.TicketingRepository2
import app.payment2.TransitFare
import app.result.Result2
import javax.inject.Inject

/**
 * Reads and validates the user's fares through the injected data source's loaders.
 */
@Suppress("UNCHECKED_CAST")
class RemoteRepositoryImpl @Inject constructor(private val networkDataSource: TicketingRepository2) : RemoteRepository {

    /**
     * A new FareLoader is created for every call, keyed by the given trip id.
     */
    override suspend fun getTickets(tripId: Long): Result2<TransitFare> =
        FareLoader(networkDataSource, tripId).load() as Result2<TransitFare>

    override suspend fun validateTrip(tripId: Long): Result2<TransitFare> =
        FareValidator(networkDataSource, tripId).validate() as Result2<TransitFare>

}
