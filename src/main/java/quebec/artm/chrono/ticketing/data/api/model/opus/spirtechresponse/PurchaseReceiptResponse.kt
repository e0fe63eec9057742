package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import gn.b_2

/**
 * success is non-null with no default, so it must always be supplied.
 */
data class PurchaseReceiptResponse(
    @b_2("success")
    val success: Boolean
)
