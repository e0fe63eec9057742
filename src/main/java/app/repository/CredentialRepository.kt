package app.repository

import app.booking4.AuthenticationToken
import app.result.Result2

/** What the device keeps of its session: tokens, application id and push token (LocalCredentialRepository). */
interface CredentialRepository {
    suspend fun hasCredential(): Result2<Boolean>

    suspend fun getTokens(): Result2<AuthenticationToken>

    suspend fun saveApplicationId(applicationId: String): Result2<Unit>

    suspend fun readApplicationId(): Result2<String>

    suspend fun readPushToken(): Result2<String>
}
