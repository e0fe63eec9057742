/*
 * Declares the operations on credentials stored on the device, all going through
 * [credentialManager]: session tokens, login kind, push token and application id. Each read or
 * write answers with a Result2.
 */
package app.booking4

import app.result.Result2
import app.settings.AuthStatus
import app.settings.AuthStore

/** The credentials kept on the device (CredentialRepository, over AuthStore). */
interface CredentialDataSource {
    /**
     * The store that the reads and writes below go through.
     */
    val credentialManager: AuthStore

    fun getTokens(): Result2<AuthenticationToken>

    fun saveTokens(token: AuthenticationToken): Result2<Unit>

    fun saveAuthenticationType(authenticationType: AuthStatus): Result2<Boolean>

    fun savePushToken(token: String?): Result2<Unit>

    fun readPushToken(): Result2<String>

    fun readApplicationId(): Result2<String>

    fun saveApplicationId(applicationId: String): Result2<Unit>
}
