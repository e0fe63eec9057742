package ns

import im.p0_2

import py.f_2
import py.o_2
import py.t_2

import quebec.artm.chrono.ticketing.data.api.model.transitfare.PurchasableTransitFaresResponse
import quebec.artm.chrono.ticketing.data.api.model.transitfare.TransitFareResponse
import quebec.artm.chrono.ticketing.data.api.model.transitfare.TransitFaresResponse
import quebec.artm.chrono.ticketing.data.api.model.transitfare.ValidateTripRequest

interface TransitFareApi {

    @f_2("/ws/titre/listeValide")
    fun getValidTransitFares(@t_2("SeulementExpire") onlyExpired: Boolean): p0_2<TransitFaresResponse>

    @f_2("/ws/titre/liste")
    fun getPurchasableTransitFares(@t_2("OrganisationCode") organisationCode: String): p0_2<PurchasableTransitFaresResponse>

    @o_2("/ws/titre/valider")
    fun validateTrip(@py.a_2 body: ValidateTripRequest): p0_2<TransitFareResponse>

    @f_2("/ws/titre/usager")
    fun getUserTicket(@t_2("utilisateurTitreId") ticketId: Long): p0_2<TransitFareResponse>
}
