package chrono.artm.quebec.chronoapiclient.data.rest.requests

import config.annotations.Alias

/**
 * Wraps only the anonymous token, which is private and fixed once constructed.
 */
data class AnonymousLoginRequest(
    @field:Alias("jetonAnonyme")
    private val anonymousToken: String
)
