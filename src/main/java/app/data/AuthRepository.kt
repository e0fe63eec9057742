/*
 * Passes each sign-in and refresh call to the remote auth source and returns its Result unchanged;
 * the `also` blocks only record a connected flag in the local source as a side effect.
 */
package app.data

import auth.BixiAuthDataSourceImpl
import app.booking4.ActivePartnerMessageRepository
import javax.inject.Inject
import app.result.Result2 as Result
import app.result.Success

class AuthRepository @Inject constructor(
    private val bixiAuthDataSourceImpl: BixiAuthDataSourceImpl,
    private val localProfileDataSource: ActivePartnerMessageRepository,
) : AuthSource {
    
    override suspend fun authenticate(email: String, password: String): Result<BixiToken> {
        return bixiAuthDataSourceImpl.authenticate(email, password).also {
            // Every sign-in attempt overwrites the flag, so a failed login also clears any earlier
            // connected state.
            localProfileDataSource.setBixiConnected(it is Success)
        }
    }

    override suspend fun refreshAuth(): Result<BixiToken> {
        return bixiAuthDataSourceImpl.refresh().also {
            // Only a successful refresh writes the flag; a failed refresh leaves the stored value
            // untouched.
            if (it is Success) {
                localProfileDataSource.setBixiConnected(false)
            }
        }
    }

}
