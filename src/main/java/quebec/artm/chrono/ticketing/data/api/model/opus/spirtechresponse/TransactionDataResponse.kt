/*
 * Holds one payment transaction record read from JSON by Gson, which maps each snake_case key to a
 * Kotlin property. Every field is a nullable String, so amounts, dates, codes and card details all
 * stay as raw text.
 */
package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the JSON leaves its property null, so callers must null-check each field
 * before use.
 */
data class TransactionDataResponse(
    @SerializedName("order_no")
    val orderNo: String? = null,
    @SerializedName("reference_no")
    val referenceNo: String? = null,
    @SerializedName("transaction_no")
    val transactionNo: String? = null,
    @SerializedName("transaction_date_time")
    val transactionDateTime: String? = null,
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("response_code")
    val responseCode: String? = null,
    @SerializedName("card_type")
    val cardType: String? = null,
    @SerializedName("approval_code")
    val approvalCode: String? = null,
    @SerializedName("first6last4")
    val first6Last4: String? = null,
    @SerializedName("expiry_date")
    val expiryDate: String? = null
)
