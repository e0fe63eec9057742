package app.settings

import android.content.SharedPreferences

import javax.inject.Inject
import javax.inject.Named

class AuthStore @Inject constructor(
    @Named("CredentialSharedPreferences") private val credentialSharedPreferences: SharedPreferences,
    @Named("ConfigSharedPreferences") private val configSharedPreferences: SharedPreferences
) {

    /**
     * A stored AUTHENTICATION_TYPE wins over the derived state. valueOf throws if the stored text
     * is not an AuthStatus constant name.
     */
    fun getAuthenticationType(): AuthStatus =
        AuthStatus.valueOf(
            credentialSharedPreferences.getString("AUTHENTICATION_TYPE", getAuthState().name)
                ?: getAuthState().name
        )

    /**
     * An email alone means CHRONO, even without tokens. ANONYMOUS needs both tokens non-empty.
     */
    fun getAuthState(): AuthStatus {
        val chronoLogin = credentialSharedPreferences.getString("CREDENTIAL_EMAIL", "").orEmpty()
        if (chronoLogin.isNotEmpty()) {
            return AuthStatus.CHRONO
        }

        val token = credentialSharedPreferences.getString("ACCESS_TOKEN", "").orEmpty()
        if (token.isNotEmpty() && credentialSharedPreferences.getString("REFRESH_TOKEN", "").orEmpty().isNotEmpty()) {
            return AuthStatus.ANONYMOUS
        }

        return AuthStatus.NONE
    }

    /** The credential preferences themselves, as the fare part's account repository reads them. */
    val preferences: SharedPreferences get() = credentialSharedPreferences

    fun getAccessToken(): String? = credentialSharedPreferences.getString("ACCESS_TOKEN", null)

    fun getRefreshToken(): String? = credentialSharedPreferences.getString("REFRESH_TOKEN", null)

    /** A null token removes the stored one. */
    fun saveAccessToken(token: String?) = save("ACCESS_TOKEN", token)

    fun saveRefreshToken(token: String?) = save("REFRESH_TOKEN", token)

    /** The signed-in user's email; null when signed out. */
    fun saveEmail(email: String?) = save("CREDENTIAL_EMAIL", email)

    fun saveAuthenticationType(type: AuthStatus) = save("AUTHENTICATION_TYPE", type.name)

    /** The push token the backend sends notifications to; null until one is saved. */
    fun getPushToken(): String? = credentialSharedPreferences.getString("PUSH_TOKEN", null)

    fun savePushToken(token: String?) = save("PUSH_TOKEN", token)

    /** The id this install is known by on the backend; it outlives logouts. */
    fun getApplicationId(): String? = configSharedPreferences.getString("APPLICATION_ID", null)

    fun saveApplicationId(applicationId: String) =
        configSharedPreferences.edit().putString("APPLICATION_ID", applicationId).apply()

    private fun save(key: String, value: String?) {
        credentialSharedPreferences.edit().apply {
            if (value == null) remove(key) else putString(key, value)
        }.apply()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
