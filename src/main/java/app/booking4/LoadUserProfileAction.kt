package app.booking4

import ext.toApiException
import mapper.memberType
import mapper.toUserProfile
import app.result.Failure
import app.result.Success

class LoadUserProfileAction(private val owner: AuthRepository) {

    suspend operator fun invoke() = try {

        val appId = owner.appConfigFactory.fetchApplicationConfig().applicationId

        // A null userProfileResponse throws, and that exception is returned as a Failure.
        val response = owner.chronoApi.getProfile(appId).await().userProfileResponse!!

        Success(Pair(response.toUserProfile(), response.memberType))
    } catch (ex: Exception) {
        Failure(ex.toApiException())
    }
}
