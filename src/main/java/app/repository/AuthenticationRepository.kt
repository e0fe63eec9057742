package app.repository

import app.booking4.AuthenticationToken
import app.result.Result2

/**
 * The app's own session with the backend: the anonymous profile every install gets, the account
 * login and logout, and the tokens the authenticated calls carry (AuthRepositoryImpl).
 */
interface AuthenticationRepository {
    suspend fun syncMeltario(): Result2<Any?>

    suspend fun login(username: String, password: String): Result2<Any?>

    suspend fun logout(): Result2<Any?>

    /** Signs up an anonymous profile and stores its tokens. */
    suspend fun authenticate(): Result2<AuthenticationToken>

    /** Trades the stored refresh token for new tokens. */
    suspend fun restoreSession(): Result2<AuthenticationToken>
}
