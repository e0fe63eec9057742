/*
 * Wraps a single signup token string as an immutable value.
 */
package app.booking4

data class SignupToken(
    val signupToken: String
)
