package app.repository

import app.meltario.EvsaTix
import app.result.Result2
import kotlinx.coroutines.flow.Flow
import chrono.artm.quebec.chronoutils.common.location.Location

/** The free-floating car share's rental actions (see [FlexLockRepository]). */
interface FlexRepository {
    /** Ends the current rental: the car is locked and the booking closed. */
    suspend fun unlock(): Result2<*>

    /** Starts the rental of the booked car, unlocked by its plate ([unlockCode]) near [location]. */
    suspend fun lock(location: Location, unlockCode: String): Result2<*>

    /** The cars' positions (the map's layer, the cars near a place). */
    fun getLocalDataSource(): FlexPositions

    /** Reserves the car [carId] for the member. */
    suspend fun bookFlex(carId: Long): Result2<*>

    /** The member's current booking, null for none, kept fresh while watched. */
    val booking: Flow<EvsaTix?>

    /** The booking [booking] as the backend reports it, each time it is read, until it ends (no booking, or another car's). */
    fun bookingUpdates(booking: EvsaTix): Flow<EvsaTix>

    /** The free cars within reach of [location], with their details, nearest first. */
    suspend fun carsNear(location: Location): Result2<List<app.meltario.TordeZa>>
}
