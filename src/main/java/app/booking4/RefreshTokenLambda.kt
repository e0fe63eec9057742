/*
 * Posts the stored refresh token through the signup API and returns the new access and refresh
 * tokens from the reply, or a Failure holding any Exception thrown by the call or by await.
 */
package app.booking4

import app.result.Result2 as Result
import chrono.artm.quebec.chronoapiclient.data.rest.requests.RefreshTokenRequest
import app.result.Failure
import app.result.Success

class RefreshTokenLambda(private val repository: SignupConfigHolder, private val refreshToken: String) {
    suspend operator fun invoke(): Result<AuthenticationToken> {
        return try {
            val tokenResponse = repository.signupApi.refreshToken(RefreshTokenRequest(refreshToken)).await()
            // The payload sits inside the response wrapper.
            val response = tokenResponse.response
            Success(AuthenticationToken(
                    response.accessToken,
                    response.refreshToken
                )
            )
        } catch (ex: Exception) {
            Failure(ex)
        }

    }
}
