package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import com.google.gson.annotations.SerializedName as Alias

/**
 * The payload is read from the moneris key and is non-nullable, unlike provider.
 */
data class PspDataResponse(
    @Alias("provider")
    val provider: String?,
    @Alias("moneris")
    val data: TransactionDataResponse,
)
