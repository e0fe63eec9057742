/*
 * Swaps a refresh token for a new Meltario token set through the token API, together with the
 * client id and secret from the credential. The outcome comes back as a Result, with any Exception
 * wrapped in a Failure.
 */
package app.booking4

import app.api.MeltarioAccountApi
import app.api.MeltarioTokenApi
import app.meltario.MeltarioAuthenticationToken
import app.meltario.MeltarioCredential
import app.result.Result2 as Result
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.result.Failure
import app.result.Success

class MeltarioAuthRepository @Inject constructor(
    val meltarioApi: MeltarioTokenApi,
    val meltarioSignupApi: MeltarioAccountApi
) : CoroutineScope {

    /**
     * Coroutines started in this scope run on the IO dispatcher; the suspend refreshToken still
     * runs in its caller's context.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    suspend fun refreshToken(token: String, credential: MeltarioCredential): Result<MeltarioAuthenticationToken> =
        try {
            // The fixed grant type "refresh_token" goes with the client id, secret and token.
            val refreshToken = meltarioApi.refreshMeltarioToken(credential.clientId, credential.secret, "refresh_token", token).await()
            // Only the access token, its expiry and the refresh token are kept from the reply.
            Success(MeltarioAuthenticationToken(refreshToken.accessToken, refreshToken.expiresIn, refreshToken.refreshToken))
        } catch (ex: Exception) {
            Failure(ex)
        }
}
