package quebec.artm.chrono.ticketing.data.rest.model

import fh.b_2

/**
 * Only description may be null here; the start and end dates stay as unparsed strings, and
 * validity comes as a number, a unit and seconds.
 */
internal data class PurchasableTransitFareDataResponse (
        @b_2("titreId")
        val id: Long,
        @b_2("title")
        val title: String,
        @b_2("description")
        val description: String?,
        @b_2("tarif")
        val fare: Double,
        @b_2("organisationCode")
        val agencyCode: String,
        @b_2("urlIcone")
        val iconUrl : String,
        @b_2("validAmountInSecond")
        val validityDelaySecond: Long,
        @b_2("validiteNombre")
        val validityNumber: Long,
        @b_2("validiteUnite")
        val validityUnite: String,
        @b_2("nombrePassage")
        val tripQuantity: Long,
        @b_2("type")
        val type: String,
        @b_2("dateDebut")
        val beginingDate: String,
        @b_2("dateFin")
        val endingDate: String
)
