package quebec.artm.chrono.ticketing.data.rest.model

import fh.b_2

/**
 * Envelope whose card data sits under the "reponse" key.
 */
data class CardBaseResponse(
    @b_2("reponse") val response: CardResponse
)
