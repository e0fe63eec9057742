/*
 * Declares how station info and statuses are fetched, saved and read by id, with results typed as
 * Any.
 */
package app.station

interface StationStore {
    suspend fun fetchStatusesAsync(
        id: String,
        filters: List<*>
    ): Any

    fun saveStatuses(id: String, list: List<*>): Any
    fun saveInfo(id: String, list: List<*>): Any

    suspend fun getInfo(id: String): Any

    suspend fun getStatuses(id: String): Any
}
