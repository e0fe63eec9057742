/*
 * Email and password login body, with the ApplicationConfig serialized as a nested JSON object
 * under "configuration".
 */
package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName

data class ChronoLoginRequest(
    @field:SerializedName("courriel")
    private val email: String,
    @field:SerializedName("motDePasse")
    private val password: String,
    @field:SerializedName("configuration")
    private val applicationConfig: ApplicationConfig
)
