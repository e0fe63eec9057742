package quebec.artm.chrono.ticketing.data.rest.model

import fh.b_2

/**
 * The "orderid" string is all lowercase, unlike the camelCase property name.
 */
internal data class UserPaymentConfirmationRequest(
        @b_2("orderid")
        val orderId: Long
)
