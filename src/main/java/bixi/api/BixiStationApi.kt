/*
 * Declares Retrofit GET calls for shared-vehicle stations, each returning a Deferred for coroutine
 * callers to await. The organisation path segment selects the agency for station lists and
 * statuses, while getBixiCode addresses a single station.
 */
package bixi.api

import chrono.artm.quebec.dralarix.data.model.network.response.BixiCodeResponse
import chrono.artm.quebec.dralarix.data.model.network.response.StationResponse
import chrono.artm.quebec.dralarix.data.model.network.response.StationsStatusResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BixiStationApi {

    @GET("/ws/vehiculepartage/{organisation}")
    fun getStation(
        @Path("organisation") sharedAgencyId: String
    ): Deferred<StationResponse>

    @GET("/ws/vehiculepartage/statuts/{organisation}")
    fun getStationsStatus(
        @Path("organisation") sharedAgencyId: String
    ): Deferred<StationsStatusResponse>

    /**
     * Uses the same endpoint as getStationsStatus. Retrofit repeats stationIDs once per list
     * element, so an empty list sends the unfiltered request.
     */
    @GET("/ws/vehiculepartage/statuts/{organisation}")
    fun getFilteredStationsStatus(
        @Path("organisation") sharedAgencyId: String,
        @Query("stationIDs") stationId: List<String>
    ): Deferred<StationsStatusResponse>

    /**
     * Retrofit leaves null coordinates out of the query string.
     */
    @GET("/ws/bixi/code/{stationID}")
    fun getBixiCode(
        @Path("stationID") stationId: String,
        @Query("UtilisateurLatitude") latitude: Double?,
        @Query("UtilisateurLongitude") longitude: Double?
    ): Deferred<BixiCodeResponse>
}
