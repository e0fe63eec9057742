/*
 * Coordinates login, logout, profile update and refresh, cached account info and the stored
 * authentication type. It does this by casting the injected repositories to their concrete
 * implementations, so injecting any other implementation fails at the cast. Login and logout emit
 * a cache action on the local authentication data source's event channel. Profile refresh keeps
 * currentProfile in step with the latest result. A successful login then notifies the backend of
 * the app opening.
 */
package app.dashboard

import app.booking4.CheckConnectionAction
import app.cache.CacheAction
import app.meltario.ActivePartner
import app.meltario.FeedbackCategory
import app.meltario.UserProfile
import app.error.ChronoDeleteError
import app.logging.ChronoLogEvent
import app.logging.RemoteLogger
import app.repository.AuthRepositoryImpl
import app.repository.AuthenticationRepository
import app.repository.ChronoProfileRepository
import app.repository.CredentialRepository
import app.repository.LocalCredentialRepository
import app.repository.UserSessionRepository
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.settings.AuthStatus
import chrono.artm.quebec.chronoutils.common.error.ApiException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SessionManager @Inject constructor(
    val chronoProfileRepository: ChronoProfileRepository,
    private val credentialRepository: CredentialRepository,
    val authenticationRepository: AuthenticationRepository,
    private val chronoLog: RemoteLogger
) {

    /**
     * LOGGED_OUT is emitted before the repository logout runs, so listeners receive it even when
     * that logout then fails.
     */
    suspend fun logout(): Result2<*> {
        (authenticationRepository as AuthRepositoryImpl).localAuthenticationDataSource.eventChannel.emit(CacheAction.LOGGED_OUT)
        return authenticationRepository.logout()
    }


    /**
     * A successful profile update ends the session. The logout outcome is ignored, and the caller
     * gets the update result.
     */
    suspend fun authenticate(email: String, contactId: List<FeedbackCategory>, password: String?): Result2<*> {
        var result = (chronoProfileRepository as UserSessionRepository).updateProfile(
            email,
            contactId,
            password
        )
        if (result is Success<*>) {

            logout()
        }
        return result
    }

    /**
     * Any failure maps to null. refreshProfile's side effects, clearing currentProfile and
     * possibly logging out, still happen.
     */
    suspend fun getCurrentProfile(): UserProfile? {
        val result = refreshProfile()
        return when (result) {
            is Success<*> -> result.value as UserProfile
            is Failure -> null
        }
    }

    /**
     * Set only by refreshProfile: the value on success, null after any failure.
     */
    var currentProfile: UserProfile? = null
        private set

    suspend fun refreshProfile(): Result2<UserProfile> {

        val result = (chronoProfileRepository as UserSessionRepository).refreshCredentials()
        if (result is Success<*>) {
            currentProfile = (result as Success<UserProfile>).value
        } else if (result is Failure) {
            // a deleted account is logged out
            if (result.exception is ApiException) {
                // Only the deleted-user error code logs out. This calls the repository's logout
                // directly, so no LOGGED_OUT event is emitted. Other API errors and non-API
                // exceptions only clear currentProfile.
                when (result.exception.errorCode) {
                    ChronoDeleteError.CHRONO_LOGIN_USER_DELETED_ERROR -> {
                        (authenticationRepository as AuthRepositoryImpl).logout()
                    }
                    else -> {}
                }
            }
            currentProfile = null
        }
        return result
    }


    suspend fun getAccountInfo(): ActivePartner {
        // Reads only the local cache. A cache miss or failure yields a default ActivePartner
        // rather than an error.
        val cachedResult = (chronoProfileRepository as UserSessionRepository).localProfileDataSource.fetchActiveMessage()
        if (cachedResult is Success<*>) {
            return cachedResult.value as ActivePartner
        }
        return ActivePartner()
    }

    suspend fun isChronoAccount(): Boolean {
        // True only when the stored authentication type equals AuthStatus.CHRONO. A failed read
        // counts as false.
        val createdProfileCredentials = (credentialRepository as LocalCredentialRepository).getAuthenticationType()
        return when (createdProfileCredentials) {
            is Success<*> -> createdProfileCredentials.value == AuthStatus.CHRONO
            is Failure -> false
        }
    }
    suspend fun login(username: String, companyId: String): Result2<*> {
        // A failed login returns at once, with no LOGGED_IN event and no app-opening notification.
        var loginResult = (authenticationRepository as AuthRepositoryImpl).login(username, companyId)
        if (loginResult is Success<*>) {
            authenticationRepository.localAuthenticationDataSource.eventChannel.emit(CacheAction.LOGGED_IN)
        } else {
            return loginResult
        }
        // This notification's failure never changes the result the caller receives.
        notifyAppOpening()
        return loginResult
    }

    suspend fun notifyAppOpening() {
        // Runs the check on the IO dispatcher. A failure is only logged remotely, never returned
        // or thrown.
        val result = withContext(Dispatchers.IO) { CheckConnectionAction((chronoProfileRepository as UserSessionRepository).networkChronoProfileDataSource)() }
        if (result is Failure) {
            chronoLog.log(
                ChronoLogEvent.NOTIFY_APP_OPENING,
                "Could not notify app opening",
                result.exception
            )
        }
    }

    /** Hands the device's new push token to the backend (the messaging service's onNewToken). */
    suspend fun registerToken(token: String): Result2<Unit> =
        (chronoProfileRepository as UserSessionRepository).updatePushToken(token)
}
