package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * Both tokens are non-null with no defaults, unlike the itinerary fields.
 */
data class JWTTokenResponse(
    @Alias("accessToken") val accessToken: String,
    @Alias("refreshToken") val refreshToken: String
)
