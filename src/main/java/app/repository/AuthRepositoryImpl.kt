/*
 * Coordinates password login, anonymous sign-up, logout and session restore by chaining network
 * calls on the injected holders and saving the resulting tokens through the credential data
 * source. Login, authenticate and restoreSession stop at the first Failure and return its
 * exception. Both login flows end in refreshToken, which exchanges the login token's sessionId for
 * an AuthenticationToken before the tokens and the AuthStatus are stored. restoreSession calls
 * logout itself when the token refresh is rejected with HTTP 401.
 */
package app.repository

import chrono.artm.quebec.chronoutils.common.error.ChronoUnknownHostException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import retrofit2.HttpException
import app.booking4.AuthenticationToken
import app.booking4.CredentialDataSource
import app.booking4.EventChannelHolder
import app.booking4.LoginToken
import app.booking4.SignupConfigHolder
import app.booking4.SignupToken
import app.booking4.TokenRepository
import app.settings.AuthStatus
import app.result.Failure
import app.result.Result2
import app.result.Success
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.net.UnknownHostException

class AuthRepositoryImpl @Inject constructor(
    val networkAuthenticationDataSource: SignupConfigHolder,
    val localAuthenticationDataSource: EventChannelHolder,
    private val credentialDataSource: CredentialDataSource,
    private val meltarioDataSource: TokenRepository,
) : AuthenticationRepository {

    /**
     * Clears the TokenRepository token and then returns the network logout result as is.
     */
    override suspend fun syncMeltario() : Result2<Any?> {
        meltarioDataSource.clearToken()
        return networkAuthenticationDataSource.logout()
    }

    override suspend fun login(username: String, password: String): Result2<Any?> {

        // A Failure here ends login before the credentials are sent. Only this step maps
        // unknown-host errors, so the same error from the later login call is returned unmapped.
        when (val sync = syncMeltario()) {

            is Success -> {}

            is Failure -> {

                // Unknown host errors are reported as the app's own exception
                return Failure(if (sync.exception is UnknownHostException) ChronoUnknownHostException.instance
                else sync.exception
                )
            }
        }

        val login = networkAuthenticationDataSource.login(username, password)

        when (login) {

            is Success -> {

                // The login response is not stored directly; only its sessionId is used, to fetch
                // the tokens that get saved.
                val refreshToken = refreshToken(login.value)

                when (refreshToken) {
                    is Success -> {

                        // The credential data source is written only after both network steps
                        // succeed, so a Failure leaves the stored credentials as they were.
                        credentialDataSource.saveTokens(refreshToken.value)
                        credentialDataSource.credentialManager.saveEmail(username)
                        credentialDataSource.saveAuthenticationType(AuthStatus.CHRONO)
                        // Returns true rather than the token, unlike authenticate.
                        return Success(true)
                    }

                    is Failure -> {
                        return Failure(refreshToken.exception)
                    }
                }
            }

            is Failure -> {

                return Failure(login.exception)
            }
        }
    }

    override suspend fun logout() : Result2<Any?> {

        // Local values are cleared before the network logout and whatever its result, so a failed
        // call still leaves AuthStatus.NONE stored.
        credentialDataSource.credentialManager.saveAccessToken(null)

        credentialDataSource.credentialManager.saveRefreshToken(null)

        credentialDataSource.credentialManager.saveEmail(null)

        credentialDataSource.saveAuthenticationType(AuthStatus.NONE)

        meltarioDataSource.clearToken()

        return networkAuthenticationDataSource.logout()
    }

    override suspend fun authenticate(): Result2<AuthenticationToken> {

        // Signup yields a signupToken, loginAnonymous turns it into a LoginToken, and refreshToken
        // exchanges that for tokens; unlike login, no email is saved.
        val resultSignup = networkAuthenticationDataSource.signup()

        when (resultSignup) {

            is Success -> {

                val token = resultSignup.value

                val resultLogin = networkAuthenticationDataSource.loginAnonymous(token.signupToken)

                when (resultLogin) {

                    is Success -> {

                        val resultToken = refreshToken(resultLogin.value)

                        when (resultToken) {
                            is Success -> {

                                credentialDataSource.saveTokens(resultToken.value)

                                credentialDataSource.saveAuthenticationType(AuthStatus.ANONYMOUS)

                                return resultToken
                            }

                            is Failure -> {

                                return resultToken
                            }
                        }
                    }

                    is Failure -> {

                        return Failure(resultLogin.exception)
                    }
                }
            }

            is Failure -> {

                return Failure(resultSignup.exception)
            }
        }
    }

    private suspend fun refreshToken(loginToken: LoginToken): Result2<AuthenticationToken> {

        return when (val fetchTokenResult = networkAuthenticationDataSource.fetchToken(loginToken.sessionId)) {
            is Success -> {
                Success(fetchTokenResult.value)
            }

            is Failure -> Failure(fetchTokenResult.exception)
        }
    }

    /**
     * Only an HttpException with code 401 triggers logout and the Crashlytics log; other failures,
     * such as network errors, leave the stored credentials in place.
     */
    private suspend fun handleUnauthorized(result: Failure) {
        val anError = result.exception

        if (anError is HttpException && anError.code() == HTTP_UNAUTHORIZED) {
            logout()
            FirebaseCrashlytics.getInstance().log("Access token could not be refresh du to HTTP_UNAUTHORIZED result. User will be logout \n ${result.exception}")
        }
    }

    override suspend fun restoreSession(): Result2<AuthenticationToken> {

        // If no stored tokens can be read, that Failure is returned without any network call.
        return when (val refreshTokenResult = credentialDataSource.getTokens()) {
            is Success -> {

                val tokens = refreshTokenResult.value

                when (val refreshSession = networkAuthenticationDataSource.refreshToken(tokens.refreshToken)) {
                    is Success -> {
                        credentialDataSource.saveTokens(refreshSession.value)
                        refreshSession
                    }

                    is Failure -> {
                        // On a 401, the caller gets the Failure after the credentials have already
                        // been cleared.
                        handleUnauthorized(refreshSession)
                        refreshSession
                    }
                }

            }
            is Failure -> {
                refreshTokenResult
            }
        }
    }

}
