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
        override val credentialManager: AuthStore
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
        credentialManager.saveAccessToken(token.accessToken)
        credentialManager.saveRefreshToken(token.refreshToken)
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
        credentialManager.saveAuthenticationType(authenticationType)
        return Success(true)
    }

    /** A null token removes the stored one. */
    override fun savePushToken(token: String?): Result2<Unit> {
        credentialManager.savePushToken(token)
        return Success(Unit)
    }

    /** An install that has no push token yet reads as an empty one. */
    override fun readPushToken(): Result2<String> = Success(credentialManager.getPushToken().orEmpty())

    /** Empty until the first id is saved (ApplicationConfigRepository then makes one). */
    override fun readApplicationId(): Result2<String> = Success(credentialManager.getApplicationId().orEmpty())

    override fun saveApplicationId(applicationId: String): Result2<Unit> {
        credentialManager.saveApplicationId(applicationId)
        return Success(Unit)
    }
}
