/*
 * Answers credential queries from the local credential data source and passes most results through
 * unchanged.
 */
package app.repository

import app.booking4.AuthenticationToken
import app.booking4.CredentialDataSource
import app.result.Success
import app.result.Result2
import app.settings.AuthStatus
import javax.inject.Inject

class LocalCredentialRepository @Inject constructor(
    private val localCredentialDataSource: CredentialDataSource
) : CredentialRepository {
    /**
     * This always returns Success. A failed token read is reported as Success(false) rather than
     * as a Failure.
     */
    override suspend fun hasCredential(): Result2<Boolean> =
        Success(localCredentialDataSource.getTokens() is Success<*>)

    override suspend fun getTokens(): Result2<AuthenticationToken> = localCredentialDataSource.getTokens()

    /** How the user is signed in: not at all, anonymously, or with their own account. */
    suspend fun getAuthenticationType(): Result2<AuthStatus> =
        Success(localCredentialDataSource.credentialManager.getAuthenticationType())

    override suspend fun saveApplicationId(applicationId: String): Result2<Unit> =
        localCredentialDataSource.saveApplicationId(applicationId)

    override suspend fun readApplicationId(): Result2<String> = localCredentialDataSource.readApplicationId()

    override suspend fun readPushToken(): Result2<String> = localCredentialDataSource.readPushToken()
}
