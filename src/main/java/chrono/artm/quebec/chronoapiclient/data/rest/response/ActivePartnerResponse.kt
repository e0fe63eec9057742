/*
 * Partner entry from the API: name under nom, a refresh token, and an expiration date kept as
 * text.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class ActivePartnerResponse(
    @SerializedName("nom")
    val name: String,
    @SerializedName("refreshToken")
    val refreshToken: String,
    @SerializedName("expirationDate")
    val expirationDate: String
)
