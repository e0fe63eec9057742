package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName as Alias

/**
 * Sends the credentials together with a nested ApplicationConfig under "configuration".
 */
data class ChronoLoginRequest(
    @field:Alias("courriel")
    private val email: String,
    @field:Alias("motDePasse")
    private val password: String,
    @field:Alias("configuration")
    private val applicationConfig: ApplicationConfig
)
