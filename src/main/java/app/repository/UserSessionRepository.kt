/*
 * Keeps the signed-in user's profile and tokens in step between the network services and the local
 * stores. Every network call runs on the IO dispatcher through a one-shot action object, and only
 * its success writes local state. refreshCredentials loads the profile, stores the email,
 * publishes the UserProfile in profileState and saves the ActivePartner with its refresh token.
 * saveCredential uploads profile edits and then calls refreshCredentials. updateProfile runs
 * DeleteAccountAction and, on success, emits CacheAction.DELETE on the event channel.
 */
package app.repository

import app.booking4.ActivePartnerMessageRepository
import app.booking4.CredentialDataSource
import app.booking4.DeleteAccountAction
import app.booking4.EventChannelHolder
import app.booking4.LoadUserProfileAction
import app.booking4.SyncServices
import app.booking4.TokenRepository
import app.booking4.UpdatePushTokenWork
import app.booking4.UpdateProfileWork
import app.cache.CacheAction
import app.meltario.ActivePartner
import app.meltario.FeedbackCategory
import app.meltario.UserProfile
import app.result.Failure
import app.result.Result2
import app.result.Success
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class UserSessionRepository @Inject constructor(
    val networkChronoProfileDataSource: SyncServices,
    private val credentialDataSource: CredentialDataSource,
    private val authenticationDataSource: EventChannelHolder,
    val localProfileDataSource: ActivePartnerMessageRepository,
    private val meltarioLocalMeltarioDataSource: TokenRepository
) : ChronoProfileRepository {
    /**
     * Stays null until refreshCredentials succeeds. No method in this class sets it back to null.
     */
    override val profileState = MutableStateFlow<UserProfile?>(null)

    suspend fun updatePushToken(token: String): Result2<Unit> {
        return when (val result = withContext(Dispatchers.IO) { UpdatePushTokenWork(networkChronoProfileDataSource, token)() }) {
            is Success -> {
                credentialDataSource.savePushToken(token)
                result
            }

            is Failure -> {
                // A failed upload clears the saved push token rather than keeping the old one. The
                // Failure is still passed back to the caller.
                credentialDataSource.savePushToken(null)
                result
            }

        }
    }

    private suspend fun saveProfile(profile: ActivePartner) {
        // An empty refresh token clears the stored one instead of saving an empty string. A
        // non-empty one replaces it.
        if (profile.meltarioRefreshToken.isEmpty()) {
            meltarioLocalMeltarioDataSource.clearToken()
        } else {
            meltarioLocalMeltarioDataSource.replaceRefreshToken(profile.meltarioRefreshToken)
        }
        localProfileDataSource.saveActiveMessage(profile)
    }

    suspend fun refreshCredentials(): Result2<UserProfile> {
        return when (val result = withContext(Dispatchers.IO) { LoadUserProfileAction(networkChronoProfileDataSource)() }) {
            is Success -> {
                val (profile, user) = result.value
                // The email is forced non-null. A profile without one throws here, before
                // profileState or the local profile is updated.
                credentialDataSource.credentialManager.saveEmail(user.email!!)
                profileState.value = user
                saveProfile(profile)
                Success(user)
            }
            is Failure -> Failure(result.error)
        }
    }

    suspend fun saveCredential(profile: UserProfile): Result2<Unit> {
        val updateResult = withContext(Dispatchers.IO) { UpdateProfileWork(
            networkChronoProfileDataSource,
            profile
        )() }
        // The result of the reload is discarded. The caller learns only whether the update itself
        // succeeded.
        when (updateResult) {
            is Success -> {
                refreshCredentials()
            }
            else -> {
            }
        }
        return updateResult
    }

    suspend fun updateProfile(
        deviceId: String,
        devices: List<FeedbackCategory>,
        meltarioRefreshToken: String?
    ): Result2<Unit> {
        val deleteResult = withContext(Dispatchers.IO) { DeleteAccountAction(
            networkChronoProfileDataSource,
            deviceId,
            devices,
            meltarioRefreshToken
        )() }
        when (deleteResult) {
            is Success -> {
                // The DELETE event is sent only after a successful call. A Failure is returned
                // without any signal on the channel.
                authenticationDataSource.eventChannel.emit(CacheAction.DELETE)
            }
            is Failure -> {
            }
        }
        return deleteResult
    }
}
