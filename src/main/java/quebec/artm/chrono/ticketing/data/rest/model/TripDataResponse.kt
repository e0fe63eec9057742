package quebec.artm.chrono.ticketing.data.rest.model

import fh.b_2

/**
 * Each date arrives twice, as text and as a Long timestamp; nothing here keeps the two in
 * agreement.
 */
internal data class TripDataResponse(
        @b_2("id")
        val id: Long,
        @b_2("noTitrePassage")
        val tripNumber: String,
        @b_2("estValide")
        val isValidated: Boolean,
        @b_2("activationDate")
        val activationDate: String,
        @b_2("expirationDate")
        val expirationDate: String,
        @b_2("activationDateTimestamp")
        val activationDateTimestamp: Long,
        @b_2("expirationDateTimestamp")
        val expirationDateTimestamp: Long
)
