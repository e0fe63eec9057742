/*
 * Holds an access token, its expires_in lifetime and a refresh token, mapped from snake_case JSON
 * keys, and does not extend BaseResponse.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

class MeltarioAuthenticationTokenResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("expires_in") val expiresIn: Long,
    @SerializedName("refresh_token") val refreshToken: String
)
