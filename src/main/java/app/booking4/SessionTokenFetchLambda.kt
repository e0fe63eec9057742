/*
 * Fetches a session token for a session id and wraps the token and its expiration time in an
 * AuthenticationToken. Any exception becomes a Failure.
 */
package app.booking4

import app.result.Failure
import app.result.Result2
import app.result.Success

class SessionTokenFetchLambda(
  private val apiHolder: SignupConfigHolder,
  private val ssId: String
) {

  suspend operator fun invoke(): Result2<AuthenticationToken> = try {
    // ssId "abc" is sent as the single option string "ss-id=abc".
    val authOption = "ss-id=$ssId"
    val response = apiHolder.signupApi.getSessionToken(authOption).await()
    // Destructuring takes the response's first component as the token and its second as the
    // expiration time.
    val (token, expirationTime) = response.response
    val authToken = AuthenticationToken(token, expirationTime)
    Success(authToken)
  } catch (e: Exception) {
    Failure(e)
  }

}
