package app.data

import app.result.Result2
import app.station2.Code as AccessCode

/**
 * The bike unlock (booking) of a station: its code and the time it expires (CachedBookingRepository).
 */
interface BookingRepository {
    suspend fun getBooking(bookingGuid: String): Result2<AccessCode>
}
