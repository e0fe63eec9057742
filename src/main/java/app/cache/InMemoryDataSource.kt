package app.cache

import app.result.Failure
import app.result.Result2
import app.result.Success
import app.station2.Code
import javax.inject.Inject

/**
 * The bike unlock codes obtained during this run, by station, each kept until it expires.
 */
class InMemoryDataSource @Inject constructor() {
    private val bookings = HashMap<String, Code>()

    /** The station's code while it is still valid; a Failure when there is none or it has expired. */
    @Synchronized
    fun getBooking(bookingGuid: String): Result2<Code> {
        val code = bookings[bookingGuid]
        return if (code != null && code.expiredDate > System.currentTimeMillis()) Success(code)
        else Failure(NoSuchElementException("No valid booking for $bookingGuid"))
    }

    @Synchronized
    fun saveBooking(bookingGuid: String, code: Code) {
        bookings[bookingGuid] = code
    }
}
