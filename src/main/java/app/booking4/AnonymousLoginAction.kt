/*
 * Logs in anonymously with the given username through the signup API and wraps the returned
 * session id in a LoginToken, turning any thrown exception into a Failure.
 */
package app.booking4

import app.result.Failure
import app.result.Result2
import app.result.Success
import chrono.artm.quebec.chronoapiclient.data.rest.requests.AnonymousLoginRequest

class AnonymousLoginAction internal constructor(
    private val repository: SignupConfigHolder,
    private val username: String
) {
    operator suspend fun invoke(): Result2<LoginToken> {

        return try {
            val response = repository.signupApi.loginAnonymously(AnonymousLoginRequest(username))
                .await()
            Success(
                LoginToken(
                    sessionId = response.response.sessionId
                )
            )
        } catch (e: Exception) {
            Failure(e)
        }
    }
}
