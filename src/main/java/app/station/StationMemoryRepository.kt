/*
 * Keeps station info and statuses in process memory, keyed by id. Info entries store an expiry
 * time set ten minutes after saving and are refused once it has passed. Statuses carry no expiry
 * and stay until another save for that id replaces them.
 */
package app.station

import javax.inject.Inject
import model.TimedValue
import app.result.Failure
import app.result.Success

class StationMemoryRepository @Inject constructor() : StationStore {
    private val infos = HashMap<String, TimedValue<List<*>>>()
    private val statuses = HashMap<String, List<*>>()

    /**
     * 1000 * 60 * 10 = 600000 milliseconds, which is ten minutes.
     */
    private val expiry: Long = 1000 * 60 * 10L

    override suspend fun fetchStatusesAsync(
        id: String,
        filters: List<*>
    ): Any {
        return Failure(NotImplementedError("Function has not been implemented"))
    }

    override fun saveStatuses(id: String, list: List<*>): Any {
        statuses[id] = list
        return Success(true)
    }
    override fun saveInfo(id: String, list: List<*>): Any {
        // Entries are stored with the time at which they expire.
        infos[id] = TimedValue(
            System.currentTimeMillis() + expiry,
            list
        )
        return Success(true)
    }

    override suspend fun getInfo(id: String): Any {
        val it = infos[id]
        // An entry saved at time t is returned up to and including t + 600000. After that it stays
        // in the map but reads as Failure.
        return if (it != null && System.currentTimeMillis() <= it.expiresAt)
            Success(it.value)
        else
            Failure(Throwable("Could not retrieve stations info in memory"))
    }

    override suspend fun getStatuses(id: String): Any {
        val it = statuses[id]
        return if (it != null) Success(it)
        else Failure(Throwable("Error while fetching station statuses in memory"))
    }
}
