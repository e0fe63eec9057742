package app.common

import java.security.SecureRandom

/** Random strings for the sign-in's state, nonce and PKCE code verifier. */
object RandomStrings {
    // The characters a PKCE code verifier may hold (RFC 7636: unreserved URI characters).
    private const val CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~"
    private val random = SecureRandom()

    fun generate(length: Int): String =
        String(CharArray(length) { CHARACTERS[random.nextInt(CHARACTERS.length)] })
}
