/*
 * Gson body for an email signup, with the same agency, language and subscription fields as
 * AnonymousSignupRequest plus credentials, and no version field.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName

/**
 * newsLetter has no default and follows defaulted flags, so it must be passed by name unless every
 * flag is given positionally; Gson sends its capitalized key "AbonnementCourriel" exactly as
 * written.
 */
data class ChronoSignupRequest(
    @field:SerializedName("courriel")
    private val email: String,
    @field:SerializedName("motDePasse")
    private val password: String,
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
    @field:SerializedName("AbonnementCourriel")
    private val newsLetter: Boolean
)
