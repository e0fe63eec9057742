/*
 * Holds the session id returned by an anonymous login.
 */
package app.booking4

data class LoginToken(
    val sessionId: String
)
