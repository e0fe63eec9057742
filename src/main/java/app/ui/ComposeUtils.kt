package app.ui

object ComposeUtils {
    /** The Authorization header value for an access token. */
    fun toBearer(token: String): String = "Bearer $token"
}
