package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName as Alias

/**
 * expirationDate is kept as a String, so this class never checks its format.
 */
data class MeltarioAuthenticationTokenRequest(
    @field:Alias("accessToken")
    private val accessToken: String,
    @field:Alias("refreshToken")
    private val refreshToken: String,
    @field:Alias("expirationDate")
    private val expirationDate: String
)
