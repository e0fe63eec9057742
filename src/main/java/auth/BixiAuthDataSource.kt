package auth

import app.data.BixiToken
import app.result.Result2

/**
 * The backend calls that link and unlink the profile's bike-share account.
 */
interface BixiAuthDataSource {
    suspend fun authenticate(email: String, password: String): Result2<BixiToken>

    suspend fun refresh(): Result2<BixiToken>
}
