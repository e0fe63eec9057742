package app.meltario

/**
 * Representation of Meltario authentication token used for authentication purpose.
 *
 * @property accessToken The access token.
 * @property expiresIn The time life span of this token.
 * @property refreshToken The refresh token used to generate new token.
 */
data class MeltarioAuthenticationToken(
    val accessToken: String,
    val expiresIn: Long,
    val refreshToken: String,
)
