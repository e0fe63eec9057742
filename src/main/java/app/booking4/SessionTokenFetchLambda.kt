package app.booking4

import chrono.artm.quebec.chronoapiclient.data.rest.response.JWTTokenResponse

class SessionTokenFetchLambda(
  private val apiHolder: SignupConfigHolder,
  private val ssId: String
) {

  suspend operator fun invoke() = try {
    val authOption = "ss-id=$ssId"
    val response = apiHolder.signupApi.getAuthenticationToken(authOption).await()
    // Destructuring relies on component order: the first value is the token, the second its
    // expiration time.
    val (token, expirationTime) = response.response
    val authToken = AuthenticationToken(token, expirationTime)
    Result.successL(authToken)
  } catch (e: Exception) {
    Result.unexpectedError(e)
  }

}
