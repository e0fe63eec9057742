package chrono.artm.quebec.chronoapiclient.data.rest.response

import config.annotations.Alias

/**
 * Both tokens are non-null with no defaults, unlike the itinerary fields.
 */
data class JWTTokenResponse(
    @Alias("accessToken") val accessToken: String,
    @Alias("refreshToken") val refreshToken: String
)
