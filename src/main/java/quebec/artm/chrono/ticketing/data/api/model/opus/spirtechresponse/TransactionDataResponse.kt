package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import com.google.gson.annotations.SerializedName as Alias

/**
 * Every field is a nullable String defaulting to null, so any field may be absent. Amount and date
 * stay unparsed text here.
 */
data class TransactionDataResponse(
    @Alias("order_no")
    val orderNo: String? = null,
    @Alias("reference_no")
    val referenceNo: String? = null,
    @Alias("transaction_no")
    val transactionNo: String? = null,
    @Alias("transaction_date_time")
    val transactionDateTime: String? = null,
    @Alias("amount")
    val amount: String? = null,
    @Alias("response_code")
    val responseCode: String? = null,
    @Alias("card_type")
    val cardType: String? = null,
    @Alias("approval_code")
    val approvalCode: String? = null,
    @Alias("first6last4")
    val first6Last4: String? = null,
    @Alias("expiry_date")
    val expiryDate: String? = null
)
