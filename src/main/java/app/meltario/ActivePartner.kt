package app.meltario

/**
 * Representation of information of all partners.
 *
 * @property isBixiConnected True if user is currently connected to BIXI.
 * @property isMeltarioConnected True if user is currently connected to Meltario.
 * @property meltarioRefreshToken The refresh token allowing the application to regenerate
 *      authentication token.
 */
data class ActivePartner(
    val isBixiConnected: Boolean = false,
    val isMeltarioConnected: Boolean = false,
    val meltarioRefreshToken: String = "",
)
