package app.meltario

/**
 * Representation of user security code to authenticate on Meltario.
 *
 * @property nonce The nonce security code.
 * @property state The state defining the security state.
 * @property codeVerifier The security code.
 * @property codeChallenge The security hash code.
 */
data class MeltarioSecurityCode(
    val nonce: String,
    val state: String,
    val codeVerifier: String,
    val codeChallenge: String,
)
