/*
 * Loads the user profile for the configured application id and returns the member type paired with
 * the mapped profile.
 */
package app.booking4

import app.db.ext.toApiException
import mapper.memberType
import mapper.toUserProfile
import app.result.Failure
import app.result.Success

class LoadUserProfileAction(private val owner: SyncServices) {

    suspend operator fun invoke() = try {

        val appId = owner.appConfigFactory.fetchApplicationConfig().applicationId

        // The !! turns a missing profile body into an exception, which becomes a Failure.
        val response = owner.chronoApi.getProfile(appId).await().userProfileResponse!!

        Success(Pair(response.memberType, response.toUserProfile()))
    } catch (ex: Exception) {
        Failure(ex.toApiException())
    }
}
