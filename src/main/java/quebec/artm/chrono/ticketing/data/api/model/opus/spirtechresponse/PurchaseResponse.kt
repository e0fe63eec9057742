package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import gn.b_2

/**
 * Every field is nullable and defaults to null, so a purchase may carry any subset of them. amount
 * is an Int, so it holds no fractional part; the three dates are Long.
 */
data class PurchaseResponse(
    @b_2("cartId")
    val cartId: String? = null,
    @b_2("operator")
    val operator: String? = null,
    @b_2("poType")
    val poType: Int? = null,
    @b_2("csn")
    val csn: String? = null,
    @b_2("description")
    val description: String? = null,
    @b_2("amount")
    val amount: Int? = null,
    @b_2("quantity")
    val quantity: Int? = null,
    @b_2("receiptNb")
    val receiptNb: String? = null,
    @b_2("payMethod")
    val payMethod: Int? = null,
    @b_2("payStatus")
    val payStatus: Int? = null,
    @b_2("payStatusDate")
    val payStatusDate: Long? = null,
    @b_2("loadStatus")
    val loadStatus: Int? = null,
    @b_2("loadStatusDate")
    val loadStatusDate: Long? = null,
    @b_2("refundDate")
    val refundDate: Long? = null,
    @b_2("pspData")
    val pspData: PspDataResponse? = null
)
