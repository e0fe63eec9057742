/*
 * Sends an access and refresh token pair with an expiration date, which stays a String and is
 * never parsed here.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName

data class MeltarioAuthenticationTokenRequest(
    @field:SerializedName("accessToken")
    private val accessToken: String,
    @field:SerializedName("refreshToken")
    private val refreshToken: String,
    @field:SerializedName("expirationDate")
    private val expirationDate: String
)
