/*
 * Gson request body for an anonymous signup: agency id and language are required, and the four
 * email-subscription flags and the version have defaults.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName

/**
 * Defaults are ordinary values, so any omitted flag still reaches the JSON as false and the
 * version as "1".
 */
data class AnonymousSignupRequest(
    @field:SerializedName("organisation")
    private val agencyId: String,
    @field:SerializedName("langue")
    private val language: String,
    @field:SerializedName("abonnementCourrielRTM")
    private val registerRTMEmail: Boolean = false,
    @field:SerializedName("abonnementCourrielARTM")
    private val registerARTMEmail: Boolean = false,
    @field:SerializedName("abonnementCourrielRTL")
    private val registerRTLEmail: Boolean = false,
    @field:SerializedName("abonnementCourrielSTL")
    private val registerSTLEmail: Boolean = false,
    @field:SerializedName("version")
    private val version: String = "1"
)
