/*
 * Picks the token a request should be retried with, and runs callers one at a time on a Mutex.
 * authenticate compares the request's Authorization header with the stored token. A match restores
 * the session through the authentication repository. A mismatch returns the stored access token.
 */
package app.auth

import okhttp3.Request
import app.repository.AuthenticationRepository
import app.repository.CredentialRepository
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.ui.ComposeUtils
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CredentialAuthUseCase @Inject constructor(
    private val credentialRepository: CredentialRepository,
    private val authenticationRepository: AuthenticationRepository
) {
    /**
     * Shared by every authenticate call on this instance, so the isAuthorized check and the
     * following fetch happen as one step.
     */
    private val mutex = Mutex()

    suspend fun fetchCredentialToken(): Result2<String> {
        // Keeps only the access token from the stored tokens, and passes a failure's exception
        // through unchanged.
        return when (val tokenResult = credentialRepository.getTokens()) {
            is Success -> Success(tokenResult.value.accessToken)
            is Failure -> Failure(tokenResult.exception)
        }
    }

    suspend fun authenticate(request: Request): Result2<String> {
        return mutex.withLock {
            if (isAuthorized(request)) {
                fetchAccount()
            } else {
                // Because withLock is inline, this returns from authenticate itself, and the lock
                // is still released on the way out.
                return fetchCredentialToken()
            }
        }
    }

    // True when the request already carries the stored token in its Authorization header.
    suspend fun isAuthorized(request: Request): Boolean {
        return when (val currentTokenResult = credentialRepository.getTokens()) {
            is Success -> {
                request.headers["Authorization"] == ComposeUtils.toBearer(currentTokenResult.value.accessToken)
            }
            is Failure -> false
        }
    }

    suspend fun fetchAccount(): Result2<String> =
        when (val sessionResult = authenticationRepository.restoreSession()) {
            is Success -> Success(sessionResult.value.accessToken)
            is Failure -> Failure(sessionResult.exception)
        }
}
