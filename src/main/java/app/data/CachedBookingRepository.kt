/*
 * Reads an access code for a booking from memory first and falls back to the network. A network
 * success is saved back to memory, so later calls for the same GUID skip the network.
 */
package app.data

import app.cache.InMemoryDataSource
import app.belveza.BixiCodeSource
import app.station2.Code as AccessCode
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Result2 as Result
import app.result.Success

class CachedBookingRepository @Inject constructor(
    private val networkBookingDataSource: BixiCodeSource,
    private val inMemoryDataSource: InMemoryDataSource
) : BookingRepository {

    override suspend fun getBooking(bookingGuid: String): Result<AccessCode> {
        // A booking still held in memory is served without a network call
        val memoryCached = inMemoryDataSource.getBooking(bookingGuid)
        if (memoryCached is Success) return memoryCached

        // Only the network fetch is moved to the IO dispatcher; the memory lookup and the save run
        // on the caller's context.
        return withContext(Dispatchers.IO) { networkBookingDataSource.fetchBixiCode(bookingGuid) }.also {
            // Failures are not cached, so the next call for the same GUID goes to the network
            // again.
            if (it is Success) inMemoryDataSource.saveBooking(bookingGuid, it.value)
        }
    }
}
