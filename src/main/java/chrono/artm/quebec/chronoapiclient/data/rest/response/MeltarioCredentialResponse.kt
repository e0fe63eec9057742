/*
 * Holds a client id and secret pair, the payload carried inside MeltarioCredentialBaseResponse.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class MeltarioCredentialResponse(
    @SerializedName("clientId") val clientId: String,
    @SerializedName("secret") val secret: String
)
