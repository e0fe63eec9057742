package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * All four fields are non-null and have no default value.
 */
data class LoginInfoResponse(
    @Alias("sessionId")
    val sessionId: String,
    @Alias("courriel")
    val email: String,
    @Alias("jetonAnonyme")
    val anonymousToken: String,
    @Alias("langue")
    val language: String
)
