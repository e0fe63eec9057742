package quebec.artm.chrono.ticketing.data.rest.model

import fh.b_2

/**
 * Holds the list under the same "reponse" string the other wrappers use.
 */
internal data class PurchasableTransitFaresResponse (
        @b_2("reponse")
        val purchasableTransitFaresResponse: List<PurchasableTransitFareDataResponse>
)
