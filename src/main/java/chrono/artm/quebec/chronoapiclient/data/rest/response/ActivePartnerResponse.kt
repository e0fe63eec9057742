package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * expirationDate stays a raw String here and is not parsed.
 */
data class ActivePartnerResponse(
    @Alias("nom")
    val name: String,
    @Alias("refreshToken")
    val refreshToken: String,
    @Alias("expirationDate")
    val expirationDate: String
)
