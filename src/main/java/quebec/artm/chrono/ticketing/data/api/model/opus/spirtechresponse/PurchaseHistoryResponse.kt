package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import gn.b_2

/**
 * Built without a value, purchases is an empty mutable list rather than null.
 */
data class PurchaseHistoryResponse(
    @b_2("purchases")
    val purchases: ArrayList<PurchaseResponse> = arrayListOf()
)
