/*
 * Requests the API client id and secret from the signup API and returns them as a
 * MeltarioCredential, the input ExchangeAuthCodeAction takes.
 */
package app.booking4

import app.booking4.MeltarioAuthRepository as AuthDataSource
import app.meltario.MeltarioCredential
import app.result.Failure
import app.result.Result2
import app.result.Success

class FetchCredentialsAction internal constructor(
    private val repository: AuthDataSource
) {
    suspend operator fun invoke(): Result2<MeltarioCredential> {
        return try {
            val response = repository.meltarioSignupApi.getApiCredentials().await().response
            Success(
                MeltarioCredential(
                    clientId = response.clientId,
                    secret = response.secret
                )
            )
        } catch (e: Exception) {
            // Any exception from the request becomes a Failure.
            Failure(e)
        }
    }
}
