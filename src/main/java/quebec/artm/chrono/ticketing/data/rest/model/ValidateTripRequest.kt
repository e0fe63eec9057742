package quebec.artm.chrono.ticketing.data.rest.model

import fh.b_2

/**
 * When a caller gives only userTripId, quantity is 1.
 */
internal data class ValidateTripRequest(
        @b_2("utilisateurTitreId")
        val userTripId: Long,
        @b_2("quantite")
        val quantity: Int = 1
)
