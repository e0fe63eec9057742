package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName as Alias

/**
 * Body for a token refresh; the key name matches the property name.
 */
data class RefreshTokenRequest(
    @Alias("refreshToken")
    val refreshToken: String
)
