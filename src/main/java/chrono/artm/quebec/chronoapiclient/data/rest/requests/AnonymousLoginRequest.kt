package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName as Alias

/**
 * Wraps only the anonymous token, which is private and fixed once constructed.
 */
data class AnonymousLoginRequest(
    @field:Alias("jetonAnonyme")
    private val anonymousToken: String
)
