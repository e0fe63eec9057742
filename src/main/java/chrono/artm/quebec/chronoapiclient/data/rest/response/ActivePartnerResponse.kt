package chrono.artm.quebec.chronoapiclient.data.rest.response

import config.annotations.Alias

/**
 * expirationDate stays a raw String here and is not parsed.
 */
data class ActivePartnerResponse(
    @Alias("nom")
    val name: String,
    @Alias("refreshToken")
    val refreshToken: String,
    @Alias("expirationDate")
    val expirationDate: String
)
