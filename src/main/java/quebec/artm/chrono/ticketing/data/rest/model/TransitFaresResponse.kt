package quebec.artm.chrono.ticketing.data.rest.model

import fh.b_2

/**
 * Holds the list form of TransitFareResponse under "reponse".
 */
internal data class TransitFaresResponse (
        @b_2("reponse")
        val transitFaresResponse: List<TransitFareDataResponse>
)
