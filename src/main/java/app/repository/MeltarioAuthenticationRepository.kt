package app.repository

import app.booking4.ConnectionStateHolder
import app.meltario.MeltarioCredential
import app.meltario.MeltarioSecurityCode
import app.result.Result2

/** The car-share session: the token its calls carry, and its refresh. */
interface MeltarioAuthenticationRepository {
    suspend fun fetchAccessToken(): Result2<String>

    suspend fun refreshToken(): Result2<String>

    // Signing in: the login page is opened with a new client credential and PKCE codes, and its
    // redirect brings the code that signIn exchanges for the token.

    /** The in-memory state of the connection (its progress, the credential and the codes). */
    val inMemoryDataSource: ConnectionStateHolder

    suspend fun refreshCredential(): Result2<MeltarioCredential>

    suspend fun setConnectionState(state: ConnectionState): Result2<Unit>

    suspend fun getSecurityCode(): Result2<MeltarioSecurityCode>

    suspend fun setSecurityCode(securityCode: MeltarioSecurityCode)

    suspend fun signIn(authorizationCode: String, credential: MeltarioCredential, securityCode: MeltarioSecurityCode): Result2<Unit>
}
