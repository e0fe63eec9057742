/*
 * Declares the realtime endpoints for disruptions, trip information and vehicle positions, fetched
 * for everything, for one agency, one route or one stop, plus a batch call that takes a request
 * body. Each reply is wrapped in BaseRealtimeResponse typed by its payload.
 * getDisruptionsForAgency and getRealtimeBatch return a Deferred for coroutine callers; the rest
 * return a Call that the caller must execute or enqueue.
 */
package app.api

import chrono.artm.quebec.chronoapiclient.data.rest.requests.RealtimeBatchRequest
import chrono.artm.quebec.chronoapiclient.data.rest.response.BaseRealtimeResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.DisruptionResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.PositionResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.RealtimeBatchResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.TripInfoResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.TripInfoScheduleResponse
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RealtimeApi {

    @GET("/ws/realtime/perturbations")
    fun getDisruptions(): Call<BaseRealtimeResponse<DisruptionResponse>>

    @GET("/ws/realtime/infosvoyages")
    fun getTripInfos(): Call<BaseRealtimeResponse<TripInfoResponse>>

    /**
     * agencyId, routeId and stopId each fill a path segment and are URL-encoded, so a slash inside
     * an id stays in one segment; direction goes in the query string.
     */
    @GET("/ws/realtime/infosvoyages/{agencyId}/{routeId}/{stopId}")
    fun getStopTripInfos(
        @Path("agencyId") agencyId: String,
        @Path("routeId") routeId: String,
        @Path("stopId") stopId: String,
        @Query("Direction") direction: String
    ): Call<BaseRealtimeResponse<TripInfoScheduleResponse>>

    /**
     * The route form of trip infos: the trip id goes in the Voyage query value rather than in the
     * path.
     */
    @GET("/ws/realtime/infosvoyages/{agencyId}/{routeId}")
    fun getTripInfosForRoute(
        @Path("agencyId") agencyId: String,
        @Path("routeId") routeId: String,
        @Query("Voyage") tripId: String
    ): Call<BaseRealtimeResponse<TripInfoResponse>>

    @GET("/ws/realtime/perturbations/{agencyId}/{routeId}")
    fun getRouteDisruptions(
        @Path("agencyId") agencyId: String,
        @Path("routeId") routeId: String
    ): Call<BaseRealtimeResponse<DisruptionResponse>>

    @GET("/ws/realtime/perturbations/{agencyId}")
    fun getDisruptionsForAgency(
        @Path("agencyId") agencyId: String
    ): Deferred<BaseRealtimeResponse<DisruptionResponse>>

    /**
     * Uses POST so that many realtime requests can be carried in one body and answered together.
     */
    @POST("/ws/realtime/batch")
    fun getRealtimeBatch(@Body body: RealtimeBatchRequest): Deferred<RealtimeBatchResponse>

    @GET("/ws/realtime/positions/{agencyId}/{routeId}")
    fun getRoutePositions(
        @Path("agencyId") agencyId: String,
        @Path("routeId") routeId: String
    ): Call<BaseRealtimeResponse<PositionResponse>>
}
