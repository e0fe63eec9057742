/*
 * Creates a user profile on the API from the given UserProfile and returns the profile mapped from
 * the response.
 */
package app.booking4

import app.meltario.UserProfile
import chrono.artm.quebec.chronoapiclient.data.rest.requests.ChronoSignupRequest
import app.result.Failure
import app.result.Result2 as Result
import app.result.Success
import mapper.toUserProfile

internal class SignupLambda(private val subject: SyncServices, private val args: UserProfile) {
    /**
     * A null email, password, language, newsletter flag or response profile throws inside the try,
     * so it surfaces as a Failure.
     */
    suspend operator fun invoke(): Result<UserProfile> = try {
        // The remaining opt-in flags keep their default values.
        Success(subject.chronoApi.createProfile(ChronoSignupRequest(args.email!!, args.password!!, "RTM", args.language!!, newsLetter = args.areNewsLetterAllowed!!)).await().userProfileResponse?.toUserProfile()!!)
    } catch (e: Exception) { Failure(e) }
}
