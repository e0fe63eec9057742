/*
 * Logs in by sending the username, password and freshly fetched application config to the signup
 * API, and returns the response's session id as a LoginToken.
 */
package app.booking4

import chrono.artm.quebec.chronoapiclient.data.rest.requests.ChronoLoginRequest
import app.db.ext.toApiException
import app.result.Failure
import app.result.Result2 as Result
import app.result.Success

class LoginTask(
  private val source: SignupConfigHolder,
  private val username: String,
  private val password: String
) {

  suspend fun run(): Result<LoginToken> {
    return try {
      val config = source.appConfigFactory.fetchApplicationConfig()
      val request = ChronoLoginRequest(username, password, config)
      val token = source.signupApi.login(request).await().response
      Success(LoginToken(token.sessionId))
    } catch (e: Exception) {
      // Failures from fetching the config, the request or reading the response all pass through
      // toApiException before being wrapped.
      Failure(e.toApiException())
    }
  }
}
