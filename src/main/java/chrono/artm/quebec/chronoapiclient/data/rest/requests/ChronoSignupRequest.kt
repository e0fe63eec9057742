package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName as Alias

/**
 * Email, password, agency, language and newsLetter have no defaults and must be given. The four
 * per-agency email flags default to false.
 */
data class ChronoSignupRequest(
    @field:Alias("courriel")
    private val email: String,
    @field:Alias("motDePasse")
    private val password: String,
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
    @field:Alias("AbonnementCourriel")
    private val newsLetter: Boolean
)
