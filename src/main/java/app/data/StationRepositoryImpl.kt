/*
 * Combines a network, an in-memory and a disk StationStore into read paths for station info and
 * station status. Info reads prefer local copies and fall back to the network, while status reads
 * prefer the network and fall back to memory, then disk. A successful network read is written to
 * memory and then to disk, so later local reads can find it. The combining methods pair info and
 * status entries that share a stationId.
 */
package app.data

import app.result.Failure
import app.result.Result2
import app.result.Success
import app.station.StationStore
import app.station2.Station as StationState
import chrono.artm.quebec.dralarix.data.model.domain.StationInfo
import chrono.artm.quebec.dralarix.data.model.domain.StationStatus
import javax.inject.Inject
import javax.inject.Named

/** The store results are untyped (StationStore): each holds the list its call names. */
@Suppress("UNCHECKED_CAST")
class StationRepositoryImpl @Inject constructor(
    @Named("NetworkStationDataSource") private val networkDataSource: StationStore,
    @Named("InMemoryStationDataSource") private val inMemoryDataSource: StationStore,
    @Named("DiskStationDataSource") private val diskDataSource: StationStore
) : ServiceSource {

    /**
     * Memory is tried first, then the network, which also writes to memory and disk. Disk is
     * reached only when both fail, and its result is returned as is, even a Failure.
     */
    suspend fun getStationFromMemoryOrNetwork(stationId: String): Result2<List<StationInfo>> {
        // 1) try memory
        val memory = inMemoryDataSource.getInfo(stationId) as Result2<List<StationInfo>>
        if (memory is Success) return memory

        // 3) try network -> then persist to memory+disk
        val networkResult = fetchAndPersistStation(stationId)
        if (networkResult is Success) return networkResult

        // 4) fallback disk
        return  diskDataSource.getInfo(stationId) as Result2<List<StationInfo>>
    }

    suspend fun fetchAndPersistStation(stationId: String): Result2<List<StationInfo>> {
        // On Success the list is saved to memory and then to disk before returning. On Failure
        // nothing is written.
        val networkResult = networkDataSource.getInfo(stationId) as Result2<List<StationInfo>>
        if(networkResult is Success) {
            val data = networkResult.value
            inMemoryDataSource.saveInfo(stationId, data)
            diskDataSource.saveInfo(stationId, data)
            return networkResult
        }
        return networkResult
    }

    /**
     * Checks memory, then disk, and only then the network. The network read persists its result.
     */
    override suspend fun getStationFromLocal(stationId:String) : Result2<List<StationInfo>> {
        val memory = inMemoryDataSource.getInfo(stationId) as Result2<List<StationInfo>>
        if(memory is Success){
            return memory
        }
        // disk
        val disk = diskDataSource.getInfo(stationId) as Result2<List<StationInfo>>
        if(disk is Success){
            return disk
        }
        // not cached locally: fetch from the network and persist
        return fetchAndPersistStation(stationId)

    }

    /**
     * If either the info read or the status read fails, the result is a new Failure carrying the
     * same exception. Otherwise there is one entry per element of stationIds, in that order, with
     * null where no match exists. Example: for ids [A, B], info holding only A and statuses
     * holding only B, the result is [(infoA, null), (null, statusB)].
     */
    override suspend fun getStationsByIds(rootStationId: String, stationIds: List<String>): Result2<List<StationState>> {
            val stationsInfos = getStationFromLocal(rootStationId)
            if(stationsInfos !is Success){
                return Failure((stationsInfos as Failure).exception)
            }
            val infoValue = stationsInfos.value
            val result =  networkDataSource.fetchStatusesAsync(rootStationId, stationIds) as Result2<List<StationStatus>>
            if(result !is Success){
                return Failure((result as Failure).exception)
            }
            val statusValue: List<StationStatus> = result.value
            val states = mutableListOf<StationState>()
            for (id in stationIds){
                val infos: StationInfo? = infoValue.find { it.stationId == id }
                val statuses : StationStatus? = statusValue.find { it.stationId == id }
                states.add(StationState(infos, statuses))
            }
        return  Success(states)
    }

    /**
     * A network Success is saved to memory and then disk. Any Failure is returned without writing.
     */
    suspend fun fetchAndCacheStation(stationId: String): Result2<List<StationStatus>> {
        val networkResult = networkDataSource.getStatuses(stationId) as Result2<List<StationStatus>>
        if(networkResult is Success) {
            val data = networkResult.value
            inMemoryDataSource.saveStatuses(stationId, data)
            diskDataSource.saveStatuses(stationId, data)
        }
        return networkResult
    }

    /**
     * Tries the network first so fresh statuses win. Cached copies serve only when the network
     * fails.
     */
    suspend fun getStationWithFallback(stationId: String): Result2<List<StationStatus>> {
        val networkResult = fetchAndCacheStation(stationId)
        if(networkResult is Success) return networkResult

        // 2) try memory
        val memory = inMemoryDataSource.getStatuses(stationId) as Result2<List<StationStatus>>
        if (memory is Success) return memory

        // 3) fallback disk
        return diskDataSource.getStatuses(stationId) as Result2<List<StationStatus>>
    }

    /**
     * Statuses are fetched before info, one after the other.
     */
    suspend fun getStationsWithStatus(stationId: String): Result2<List<StationState>> {
        val statusResult = getStationWithFallback(stationId)
        val infoResult = getStationFromMemoryOrNetwork(stationId)
        // Combine the data
        val stationStateList = mutableListOf<StationState>()
        if (statusResult is Success && infoResult is Success) {
            // The loop runs over the info list, so a status with no matching info is dropped. An
            // info entry with no matching status gets null.
            for (info in infoResult.value) {
                val status = statusResult.value.find { it.stationId == info.stationId }
                stationStateList.add(StationState(info, status))
            }
            return Success(stationStateList)
        }

        // Returned when either read failed. The underlying exceptions are not passed on.
        return Failure(Throwable("Error while fetching stations in repository"))

    }


}
