package app.booking4

import app.result.Failure
import app.result.Result2
import app.result.Success
import app.settings.AuthStatus
import app.settings.AuthStore
import java.util.NoSuchElementException
import javax.inject.Inject

/**
 * Manages credentials (access token, refresh token, and authentication type).
 */

class CredentialRepository @Inject constructor(
        private val credentialManager: AuthStore
) : CredentialDataSource {

    /**
     * Retrieves the stored authentication tokens.
     *
     * @return [Success] containing the [AuthenticationToken] if both tokens are present,
     * or [Failure] with [NoSuchElementException] if one or both tokens are missing.
     */
    override fun getTokens(): Result2<AuthenticationToken> {
        val accessToken = credentialManager.getAccessToken()
        val refreshToken = credentialManager.getRefreshToken()
        // Both tokens must be present. An empty string counts as missing, the same as null.
        return if (!accessToken.isNullOrEmpty() && (!refreshToken.isNullOrEmpty())) {
            Success(AuthenticationToken(accessToken, refreshToken))
        } else {
            Failure(NoSuchElementException("No element found for accessToken or refreshToken"))
        }
    }

    /**
     * Saves the provided authentication tokens.
     *
     * @param token The [AuthenticationToken] containing the tokens to store.
     * @return [Success] with [Unit] indicating completion of the save operation.
     */
    override fun saveTokens(token: AuthenticationToken): Result2<Unit> {
        // These are two separate writes. If the second throws, the new access token stays stored
        // without its refresh token. The exception propagates rather than becoming Failure.
        credentialManager.setAccessToken(token.accessToken)
        credentialManager.setRefreshToken(token.refreshToken)
        return Success(Unit)
    }

    /**
     * Saves the authentication type.
     *
     * @param authenticationType The [AuthStatus] to store.
     * @return [Success] with `true`.
     */
    override fun saveAuthenticationType(authenticationType: AuthStatus): Result2<Boolean> {
        // Always returns true. Store errors are not caught and reach the caller as exceptions.
        credentialManager.setAuthenticationType(authenticationType)
        return Success(true)
    }
}
