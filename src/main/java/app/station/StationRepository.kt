/*
 * Reads station info and statuses from the remote sharing API. Each call runs on the IO dispatcher
 * and awaits its result. Every exception, including a missing response field, is returned as
 * Failure instead of being thrown. Both save methods return Failure.
 */
package app.station

import bixi.api.BixiStationApi as VehicleSharingApi
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Failure
import app.result.Success

class StationRepository @Inject constructor(
    private val dralaRixApi: VehicleSharingApi
) : StationStore {

    override suspend fun fetchStatusesAsync(
        id: String,
        filters: List<*>
    ): Any {
        return withContext(Dispatchers.IO) {
            try {
                // Filters are sent in their toString form. A null stationsStatusResponse throws at
                // !! and is caught below, so it comes back as Failure.
                Success(dralaRixApi.getFilteredStationsStatus(id, filters.map { it.toString() }).await().stationsStatusResponse!!)
            } catch (e: Exception) {
                Failure(e)
            }
        }
    }

    override fun saveStatuses(id: String, list: List<*>): Any {
        return Failure(NotImplementedError("Function has not been implemented"))
    }

    override fun saveInfo(id: String, list: List<*>): Any {
        return Failure(NotImplementedError("Function has not been implemented"))
    }

    override suspend fun getInfo(id: String): Any {
        return withContext(Dispatchers.IO) {
            try {
                // The !! turns a missing stationsResponse into an exception, so the caller gets
                // Failure rather than Success(null).
                Success(dralaRixApi.getStation(id).await().stationsResponse!!)
            } catch (e: Exception) {
                Failure(e)
            }
        }
    }

    override suspend fun getStatuses(id: String): Any {
        return withContext(Dispatchers.IO) {
            try {
                Success(dralaRixApi.getStationsStatus(id).await().stationsStatusResponse!!)
            } catch (e: Exception) {
                Failure(e)
            }
        }
    }
}
