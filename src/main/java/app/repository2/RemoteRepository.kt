package app.repository2

import app.payment2.TransitFare
import app.result.Result2

/** The user's owned fares, one at a time: read one, or validate a trip of it (RemoteRepositoryImpl). */
interface RemoteRepository {
    suspend fun getTickets(tripId: Long): Result2<TransitFare>

    suspend fun validateTrip(tripId: Long): Result2<TransitFare>
}
