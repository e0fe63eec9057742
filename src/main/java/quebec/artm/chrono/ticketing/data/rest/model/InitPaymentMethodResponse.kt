package quebec.artm.chrono.ticketing.data.rest.model

import fh.b_2

/**
 * Payment init data is wrapped under "reponse", like the card response.
 */
data class InitPaymentMethodResponse (
    @b_2("reponse") val initResponse: InitResponse
)
