package app.repository

import app.result.Success
import app.result.Result2
import javax.inject.Inject

class LocalCredentialRepository @Inject constructor(
    private val localCredentialDataSource: CredentialDataSource
) : CredentialRepository {
    /**
     * Never fails: any non-Success from the data source becomes Success(false).
     */
    override suspend fun hasCredential(): Result2<Boolean> =
        Success(localCredentialDataSource.getCredential() is Success<*>)
}
