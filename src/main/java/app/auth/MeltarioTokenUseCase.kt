/*
 * Chooses the TokenMeltario value a request should be resent with, and runs callers one at a time
 * on a Mutex. authenticate reads the stored token. If the request carried it, or no stored token
 * could be read, it calls refreshToken and allows one retry. Otherwise it returns the stored
 * token.
 */
package app.auth

import okhttp3.Request
import app.repository.MeltarioAuthenticationRepository
import app.result.Failure
import app.result.Result2
import app.result.Success
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MeltarioTokenUseCase @Inject constructor(
    private val authRepository: MeltarioAuthenticationRepository
) {
    private val mutex = Mutex()

    suspend fun fetchAccessToken(): Result2<String> {
        val tokenResult = authRepository.fetchAccessToken()
        return when(tokenResult) {
            is Success -> Success(tokenResult.value)
            is Failure -> Failure(tokenResult.exception)
        }
    }

    suspend fun authenticate(request: Request): Result2<String> {
        return mutex.withLock {
            val isValid = isSessionValid(request)
            if (isValid) {
                // Passing true allows a single retry, so refreshToken runs at most twice per
                // authenticate call.
                getTokenWithRetry(true)
            } else {
                val token = fetchAccessToken()
                return token
            }
        }
    }

    // True when the request was sent with the stored token (or none could be read), so a refresh is due.
    suspend fun isSessionValid(request: Request): Boolean {
        return when (val currentTokenResult = authRepository.fetchAccessToken()) {
            is Success -> {
                // Compares the header with the raw stored value; no Bearer prefix is added here.
                request.headers["TokenMeltario"] == currentTokenResult.value
            }
            is Failure -> true
        }
    }

    suspend fun getTokenWithRetry(retryOnFailure: Boolean): Result2<String> =
        when (val sessionResult = authRepository.refreshToken()) {
            is Success -> Success(sessionResult.value)
            is Failure -> {
                if (retryOnFailure) {
                    // The second attempt passes false, so if it also fails the branch below ends
                    // with that attempt's exception.
                    getTokenWithRetry(false)
                } else {
                    Failure(sessionResult.exception)
                }
            }
        }
}
