package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName as Alias

/**
 * All four email subscription flags default to false and version to "1", so a caller must supply
 * only agency and language.
 */
data class AnonymousSignupRequest(
    @field:Alias("organisation")
    private val agencyId: String,
    @field:Alias("langue")
    private val language: String,
    @field:Alias("abonnementCourrielRTM")
    private val registerRTMEmail: Boolean = false,
    @field:Alias("abonnementCourrielARTM")
    private val registerARTMEmail: Boolean = false,
    @field:Alias("abonnementCourrielRTL")
    private val registerRTLEmail: Boolean = false,
    @field:Alias("abonnementCourrielSTL")
    private val registerSTLEmail: Boolean = false,
    @field:Alias("version")
    private val version: String = "1"
)
