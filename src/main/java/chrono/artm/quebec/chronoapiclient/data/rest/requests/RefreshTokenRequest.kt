package chrono.artm.quebec.chronoapiclient.data.rest.requests

import config.annotations.Alias

/**
 * Body for a token refresh; the key name matches the property name.
 */
data class RefreshTokenRequest(
    @Alias("refreshToken")
    val refreshToken: String
)
