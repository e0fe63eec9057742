package app.data

import app.result.Result2

/**
 * The bike-share account link of the profile (implemented by AuthRepository).
 */
interface AuthSource {
    /** Links the bike-share account [email] / [password] to the profile. */
    suspend fun authenticate(email: String, password: String): Result2<BixiToken>

    /** Ends the link (the drawer's bike-share log-out). */
    suspend fun refreshAuth(): Result2<BixiToken>
}
