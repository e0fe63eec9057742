package app.booking2

import app.result.Result2
import quebec.artm.chrono.ui.error.ErrorData

/**
 * Unlocking a bike at a station (implemented by BookingUseCase).
 */
interface BookingUseCase2 {
    val bixiErrorFactory: BixiErrorFactory

    /** True when the profile has a linked bike-share account. */
    suspend fun checkProfile(): Boolean

    suspend fun requestBooking(stationCode: String): Result2<Boolean>

    /** The message shown for a failed request. */
    fun mapError(throwable: Throwable): ErrorData = bixiErrorFactory.toErrorData(throwable)
}
