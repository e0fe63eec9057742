/*
 * Produces an access token string wrapped in Result2. The mutex-guarded login first checks for a
 * stored credential. If one exists, it reads the stored tokens; otherwise it asks the
 * authentication repository to authenticate. Either way, only the access token is kept.
 */
package app.auth

import app.repository.AuthenticationRepository
import app.repository.CredentialRepository
import app.result.Result2
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AuthenticationUseCase @Inject constructor(
    private val credentialRepository: CredentialRepository,
    private val authenticationRepository: AuthenticationRepository
) {
    private val mutex: Mutex = Mutex()

    /**
     * Holding the mutex makes concurrent callers wait, so each check-and-fetch on an instance runs
     * to completion before the next starts.
     */
    suspend fun loginWithCredentials(): Result2<String> = mutex.withLock {
        credentialRepository.hasCredential().flatMap {
            if (it) {
                return@flatMap refreshAuthentication()
            } else {
                return@flatMap getAuthenticationState()
            }
        }
    }

    suspend fun getAuthenticationState(): Result2<String> {
        return authenticationRepository.authenticate().map { it.accessToken }
    }

    suspend fun refreshAuthentication(): Result2<String> {
        return credentialRepository.getTokens().map { it.accessToken }
    }
}
