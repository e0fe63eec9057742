package quebec.artm.chrono.ticketing.data.rest.model

import fh.b_2

/**
 * Here title may be null but description may not, the reverse of
 * PurchasableTransitFareDataResponse; remaining trips is Int, not Long.
 */
internal data class TransitFareDataResponse (
        @b_2("utilisateurTitreId")
        val id: Long,
        @b_2("noTitre")
        val ticketNumber: String,
        @b_2("organisationCode")
        val agencyCode: String,
        @b_2("description")
        val description: String,
        @b_2("title")
        val title: String?,
        @b_2("urlIcone")
        val urlIcon : String,
        @b_2("estValide")
        val hasValidatedTrip: Boolean,
        @b_2("nombrePassageRestant")
        val tripRemainingQuantity: Int,
        @b_2("type")
        val type: String,
        @b_2("passages")
        val trips: List<TripDataResponse>
)
