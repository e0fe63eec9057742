/*
 * Pairs a payment provider name with its transaction data, which Gson reads from the JSON key
 * moneris.
 */
package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import com.google.gson.annotations.SerializedName

data class PspDataResponse(
    @SerializedName("provider")
    val provider: String?,
    @SerializedName("moneris")
    val data: TransactionDataResponse,
)
