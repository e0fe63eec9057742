package quebec.artm.chrono.ticketing.data.rest.model

import fh.b_2

/**
 * Holds one fare, not a list, under the same "reponse" string.
 */
internal data class TransitFareResponse(
        @b_2("reponse")
        val transitFare: TransitFareDataResponse
)
