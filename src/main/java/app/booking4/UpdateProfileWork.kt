/*
 * Sends the edited profile to the backend. The awaited call completing gives Success, and any
 * Exception it throws becomes a Failure.
 */
package app.booking4

import app.meltario.UserProfile
import app.result.Failure
import app.result.Result2
import app.result.Success
import chrono.artm.quebec.chronoapiclient.data.rest.requests.UpdateProfileRequest

/** Sends the edited profile; a blank password leaves the password as it is on the server. */
class UpdateProfileWork(private val service: SyncServices, private val profile: UserProfile) {
    suspend operator fun invoke(): Result2<Unit> = try {
        // The request's fields are positional, so this order must match UpdateProfileRequest's
        // constructor, or values land in the wrong fields.
        service.chronoApi.updateProfile(
            UpdateProfileRequest(
                profile.email,
                profile.password,
                profile.language,
                profile.areNewsLetterAllowed,
                profile.isGeoLocAllowed,
                profile.areNotifGpsAllowed,
                profile.areLorsaTiaAllowed
            )
        ).await()
        Success(Unit)
    } catch (e: Exception) {
        Failure(e)
    }
}
