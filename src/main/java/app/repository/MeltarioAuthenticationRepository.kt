package app.repository

import app.result.Result2

/** The car-share session: the token its calls carry, and its refresh. */
interface MeltarioAuthenticationRepository {
    suspend fun fetchAccessToken(): Result2<String>

    suspend fun refreshToken(): Result2<String>
}
