/*
 * OkHttp authenticator invoked when a response carries an authentication challenge. It blocks on a
 * credential refresh and, on Success, returns the failed request with a new bearer Authorization
 * header for OkHttp to send. On any other result, it counts the responses chained through
 * priorResponse. It returns null, which stops retrying, once the count exceeds two; otherwise it
 * resends the request unchanged.
 */
package net.brimeza

import app.auth.CredentialAuthUseCase
import kotlinx.coroutines.Job
import okhttp3.Authenticator
import okhttp3.Response
import okhttp3.Request
import okhttp3.Route
import app.result.Success
import app.ui.ComposeUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class TokenAuthenticator @Inject constructor(
    private val refreshTokenUseCase: CredentialAuthUseCase
) : Authenticator, CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + Job()

    override fun authenticate(route: Route?, response: Response): Request? {
        val initialRequest = response.request
        // Always null; returning it tells OkHttp to give up and deliver the challenge response.
        val request: Request? = null
        val authenticatedUser = runBlocking(EmptyCoroutineContext) { refreshTokenUseCase.authenticate(initialRequest) }
        return if (authenticatedUser is Success<String>) {
            initialRequest
                .newBuilder()
                .header("Authorization", ComposeUtils.toBearer( authenticatedUser.value))
                .build()
        } else {
            // Worked example: the first challenge has no prior response, so the count is 1 and the
            // request is resent; the second gives 2 and the request is resent again; the third
            // gives 3, and null ends the loop.
            var responseCount = 1
            var priorResponse = response.priorResponse
            while (priorResponse!= null) {
                responseCount ++
                priorResponse = priorResponse.priorResponse
            }
            if (responseCount > 2) {
                return request
            } else {
                // The request is resent with its old headers, so only the response count bounds
                // these retries.
                return initialRequest
            }
        }
    }
}
