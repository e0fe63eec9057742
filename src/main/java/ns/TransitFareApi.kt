/*
 * Retrofit declarations for transit fare calls: listing valid fares, listing the fares an
 * organisation can sell, validating a trip and fetching one user ticket.
 */
package ns

import kotlinx.coroutines.Deferred

import retrofit2.http.GET
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

import quebec.artm.chrono.ticketing.data.api.model.transitfare.PurchasableTransitFaresResponse
import quebec.artm.chrono.ticketing.data.api.model.transitfare.TransitFareResponse
import quebec.artm.chrono.ticketing.data.api.model.transitfare.TransitFaresResponse
import quebec.artm.chrono.ticketing.data.api.model.transitfare.ValidateTripRequest

interface TransitFareApi {

    /**
     * These paths start with a slash, so Retrofit resolves them from the host root and ignores any
     * path in the base URL.
     */
    @GET("/ws/titre/listeValide")
    fun getValidTransitFares(@Query("SeulementExpire") onlyExpired: Boolean): Deferred<TransitFaresResponse>

    @GET("/ws/titre/liste")
    fun getPurchasableTransitFares(@Query("OrganisationCode") organisationCode: String): Deferred<PurchasableTransitFaresResponse>

    @POST("/ws/titre/valider")
    fun validateTrip(@Body body: ValidateTripRequest): Deferred<TransitFareResponse>

    /**
     * ticketId is sent as the utilisateurTitreId query value.
     */
    @GET("/ws/titre/usager")
    fun getUserTicket(@Query("utilisateurTitreId") ticketId: Long): Deferred<TransitFareResponse>
}
