/*
 * Exchanges an authorization code for tokens using the OAuth 2.0 authorization-code grant with a
 * PKCE code verifier. It sends the client credentials and a fixed redirect URI, then wraps the
 * tokens in a MeltarioAuthenticationToken or returns a Failure.
 */
package app.booking4

import app.booking4.MeltarioAuthRepository as AuthDataSource
import app.meltario.MeltarioAuthenticationToken
import app.meltario.MeltarioCredential
import app.meltario.MeltarioSecurityCode
import app.result.Failure
import app.result.Result2
import app.result.Success

class ExchangeAuthCodeAction internal constructor(
    private val repository: AuthDataSource,
    private val credentials: MeltarioCredential,
    private val authCode: String,
    private val clientConfig: MeltarioSecurityCode,
) {
    suspend operator fun invoke(): Result2<MeltarioAuthenticationToken> {
        return try {
            // Under that grant, the redirect URI and code verifier must match the ones sent when
            // the code was requested, or the token endpoint rejects the exchange.
            val response = repository.meltarioApi.getTokenByAuthorizationCode(
                client_id = credentials.clientId,
                client_secret = credentials.secret,
                grant_type = "authorization_code",
                code = authCode,
                redirect_uri = "chronoartmquebec://chronoapp/auth/meltario",
                code_verifier = clientConfig.codeVerifier
            ).await()
            Success(
                MeltarioAuthenticationToken(
                    accessToken = response.accessToken,
                    expiresIn = response.expiresIn,
                    refreshToken = response.refreshToken
                )
            )
        } catch (e: Exception) {
            Failure(e)
        }
    }
}
