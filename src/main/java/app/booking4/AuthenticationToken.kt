/*
 * Immutable pair of access and refresh token strings, compared by value.
 */
package app.booking4

data class AuthenticationToken(
    val accessToken: String,
    val refreshToken: String
)
