package app.repository

import app.result.Result2
import chrono.artm.quebec.chronoutils.common.location.Location

/** The free-floating car share's rental actions (see [FlexLockRepository]). */
interface FlexRepository {
    /** Ends the current rental: the car is locked and the booking closed. */
    suspend fun unlock(): Result2<*>

    /** Starts the rental of the booked car, unlocked by its plate ([unlockCode]) near [location]. */
    suspend fun lock(location: Location, unlockCode: String): Result2<*>
}
