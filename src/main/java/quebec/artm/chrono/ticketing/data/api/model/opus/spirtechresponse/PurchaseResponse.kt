/*
 * Describes one entry of a purchase history as Gson reads it: cart, operator, csn, description,
 * amount, quantity and receipt number, plus payment method, payment, load and refund states with
 * their Long dates.
 */
package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so Kotlin generates a no-argument constructor
 * and any key missing from the JSON leaves its property null. The method and status fields hold
 * raw Int codes, and pspData nests a PspDataResponse object.
 */
data class PurchaseResponse(
    @SerializedName("cartId")
    val cartId: String? = null,
    @SerializedName("operator")
    val operator: String? = null,
    @SerializedName("poType")
    val poType: Int? = null,
    @SerializedName("csn")
    val csn: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("amount")
    val amount: Int? = null,
    @SerializedName("quantity")
    val quantity: Int? = null,
    @SerializedName("receiptNb")
    val receiptNb: String? = null,
    @SerializedName("payMethod")
    val payMethod: Int? = null,
    @SerializedName("payStatus")
    val payStatus: Int? = null,
    @SerializedName("payStatusDate")
    val payStatusDate: Long? = null,
    @SerializedName("loadStatus")
    val loadStatus: Int? = null,
    @SerializedName("loadStatusDate")
    val loadStatusDate: Long? = null,
    @SerializedName("refundDate")
    val refundDate: Long? = null,
    @SerializedName("pspData")
    val pspData: PspDataResponse? = null
)
