package app.booking2

import android.app.Application
import chrono.artm.quebec.dralarix.exceptions.BixiException
import javax.inject.Inject
import quebec.artm.chrono.ui.error.ErrorData

class BixiErrorFactory @Inject constructor(
    application: Application
) {
    // Maps the error code of a Bixi failure to the message shown to the user; a missing code is generic
    fun toErrorData(throwable: Throwable): ErrorData = if (throwable is BixiException) {
        (throwable.errorCode?.let { bixiErrorCodeMap[it.ordinal] } ?: -1).let {
            // A null code, or one with no entry for its ordinal in bixiErrorCodeMap, becomes -1
            // and falls to the generic message.
            when (it) {
                1, 2, 3, 4, 5 -> ErrorData.BIXI_BOOKING_STATION_NOT_AVAILABLE
                6, 7 -> ErrorData.BIXI_BOOKING_RENTAL_IN_PROGRESS
                8, 9, 10, 11, 12 -> ErrorData.BIXI_BOOKING_SUBSCRIPTION_ERROR
                13 -> ErrorData.BIXI_BOOKING_MISUSE_ERROR
                14 -> ErrorData.BIXI_BOOKING_LOCATION_ERROR
                else -> ErrorData.BIXI_BOOKING_GENERIC_ERROR
            }
        }
    } else {
        // Any throwable that is not a BixiException also gets the generic message.
        ErrorData.BIXI_BOOKING_GENERIC_ERROR
    }
}
