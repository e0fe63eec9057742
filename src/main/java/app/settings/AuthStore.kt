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

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
