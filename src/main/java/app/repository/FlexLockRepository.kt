/*
 * Sends one of two flex booking commands to the backend, then holds the caller until the monitor
 * reports the matching booking state or the wait times out. unlock() and lock() follow the same
 * sequence: run the command on the IO dispatcher, stamp LAST_LOCK_EVENT in shared preferences,
 * poll with pollUntilState, then reset the stamp. pollUntilState pauses the monitor's background
 * refresh while it polls and restarts it on both of its exits. The other members forward to action
 * classes on the IO dispatcher or expose the monitor's connectionState flow.
 */
package app.repository

import app.booking4.LockBookingLambda
import app.booking4.PreferenceRepository
import app.booking4.StatusMonitor
import app.booking4.UnlockFlexAction
import app.meltario.ResourceState
import app.meltario.Timeouts
import chrono.artm.quebec.chronoapiclient.data.domain.BookingStatusTimeOutException
import chrono.artm.quebec.chronoutils.common.location.Location
import javax.inject.Inject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.filterNotNull
import app.result.Failure
import app.result.Result2
import app.result.Success

/**
 * FlexLockRepository (user unlock/lock flow)
 * - unlock(): send request → store lastLockEvent → wait until no status is reported → clear lastLockEvent
 * - lock(): send request → store lastLockEvent → wait until status==IN_USE → clear lastLockEvent
 */
class FlexLockRepository @Inject constructor(
    val networkFlexDataSource: StatusMonitor,
    private val localFlexDataSource: PreferenceRepository
) : FlexRepository {

    /**
     * A non-Success command result leaves unlock() at once through the non-local return, so no
     * timestamp is written and no polling happens.
     */
    override suspend fun unlock(): Result2<*> =
        withContext(Dispatchers.IO) { LockBookingLambda(networkFlexDataSource)() }.let { first ->
            if (first !is Success) return first

            // Record the time of the last lock event
            val now = System.currentTimeMillis()
            // If sharedPreferences() is null, the safe calls skip the write. The inner apply() is
            // the editor's asynchronous commit, because the editor is the receiver in this block.
            localFlexDataSource.sharedPreferenceManager.sharedPreferences()?.edit()?.apply {
                putLong("LAST_LOCK_EVENT", now)
                apply()
            }

            // With a null target, polling stops on a successful fetch whose value or status is
            // null. Failed fetches keep the loop going.
            val second = pollUntilState(null)

            // Clear the flag
            localFlexDataSource.sharedPreferenceManager.sharedPreferences()?.edit()?.apply {
                // The stamp is reset to 0 rather than removed, and this runs whether polling
                // succeeded or timed out.
                putLong("LAST_LOCK_EVENT", 0L)
                apply()
            }

            return second
        }

    override suspend fun lock(location: Location, unlockCode: String): Result2<*> =
        withContext(Dispatchers.IO) {
            UnlockFlexAction(networkFlexDataSource, location, unlockCode)()
        }.let { first ->
            if (first !is Success) return first

            // Record the time of the last lock event
            val now = System.currentTimeMillis()
            localFlexDataSource.sharedPreferenceManager.sharedPreferences()?.edit()?.apply {
                putLong("LAST_LOCK_EVENT", now)
                apply()
            }

            // Wait until IN_USE before emitting success.
            val result = pollUntilState(ResourceState.IN_USE)

            // Clear flag
            localFlexDataSource.sharedPreferenceManager.sharedPreferences()?.edit()?.apply {
                putLong("LAST_LOCK_EVENT", 0L)
                apply()
            }
            return result
        }

    private suspend fun applyLockState(currentState: ResourceState, nextState: ResourceState) =
        when (val result = pollUntilState(nextState)) {
            is Success -> Success(
                if (currentState == ResourceState.BLOCKED) LockActionResult.UNLOCK_ACTION_SUCCESS
                else LockActionResult.LOCK_ACTION_SUCCESS
            )
            is Failure -> Failure(result.exception)
        }

    // Polls every 5 seconds until the booking reports targetState or the timeout elapses.
    private suspend fun pollUntilState(targetState: ResourceState?): Result2<Unit> {
        val timeout = Timeouts.ONE_MINUTE_MS
        val t0 = System.currentTimeMillis()
        // Cancelling the background refresh first keeps it from fetching alongside this loop. Both
        // exits below call restartRefresh().
        networkFlexDataSource.refreshJob?.cancel()
        while (true) {
            // The deadline is checked only before each fetch, so a slow fetch followed by the
            // 5-second delay can carry the wait past the timeout.
            if ((System.currentTimeMillis() - t0) >= timeout) {
                networkFlexDataSource.restartRefresh()
                return Failure(BookingStatusTimeOutException)
            }
            val result = networkFlexDataSource.fetchOnIo()
            // Example: if the target is IN_USE and the third fetch is a Success with status
            // IN_USE, the loop breaks after two 5-second delays.
            if (result is Success && result.value?.status == targetState) break
            delay(TimeUnit.SECONDS.toMillis(5))
        }
        networkFlexDataSource.restartRefresh()
        return Success(Unit)
    }

    /**
     * Each call builds a new FlexPositions wrapper around the monitor.
     */
    override fun getLocalDataSource() = FlexPositions(networkFlexDataSource)

    override suspend fun carsNear(location: Location): Result2<List<app.meltario.TordeZa>> =
        withContext(Dispatchers.IO) { app.booking4.FetchFlexCarsNearLocationAction(networkFlexDataSource, location)() }

    override suspend fun bookFlex(carId: Long): Result2<*> =
        withContext(Dispatchers.IO) { app.booking4.BookFlexLambda(networkFlexDataSource, carId)() }

    /** The monitor's booking state: watching it starts its polling of the backend. */
    override val booking: kotlinx.coroutines.flow.Flow<app.meltario.EvsaTix?> get() = networkFlexDataSource.connectionState

    /**
     * takeWhile completes the flow at the first emitted state whose carId differs from
     * booking.carId. filterNotNull then drops any nulls that pass that test.
     */
    override fun bookingUpdates(booking: app.meltario.EvsaTix) =
        networkFlexDataSource.connectionState.takeWhile { it?.carId == booking.carId }.filterNotNull()
}
