package app.booking4

import app.api.AuthApi
import app.appconfig.ApplicationConfigRepository
import app.result.Result2
import chrono.artm.quebec.chronoapiclient.data.rest.response.BaseResponse
import javax.inject.Inject

/**
 * Injected holder pairing the application config repository with AuthApi.
 */
class SignupConfigHolder @Inject
constructor(val appConfigFactory: ApplicationConfigRepository, val signupApi: AuthApi) {

    /** A new anonymous profile; its token opens the anonymous session. */
    suspend fun signup(): Result2<SignupToken> = AnonymousSignupLambda(this)()

    suspend fun loginAnonymous(anonymousToken: String): Result2<LoginToken> = AnonymousLoginAction(this, anonymousToken)()

    suspend fun login(username: String, password: String): Result2<LoginToken> = LoginTask(this, username, password).run()

    /** The access and refresh tokens of a logged-in session. */
    suspend fun fetchToken(sessionId: String): Result2<AuthenticationToken> = SessionTokenFetchLambda(this, sessionId)()

    suspend fun refreshToken(refreshToken: String): Result2<AuthenticationToken> = RefreshTokenLambda(this, refreshToken)()

    suspend fun logout(): Result2<Any?> = LogoutLambda(this)()

    /** Asks for the password reset code to be mailed. */
    suspend fun sendEmail(email: String): Result2<BaseResponse> = SendEmailLambda(this, email)()

    suspend fun updatePassword(email: String, code: String, password: String): Result2<BaseResponse> =
        UpdatePasswordLambda(this, email, code, password)()
}
