/*
 * Maps the login payload's French JSON keys (sessionId, courriel, jetonAnonyme, langue) to session
 * id, email, anonymous token and language.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class LoginInfoResponse(
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("courriel")
    val email: String,
    @SerializedName("jetonAnonyme")
    val anonymousToken: String,
    @SerializedName("langue")
    val language: String
)
