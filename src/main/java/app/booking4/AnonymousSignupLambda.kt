package app.booking4

import quebec.artm.chrono.ticketing.common.Language
import app.result.Failure
import app.result.Result2
import app.result.Success
import chrono.artm.quebec.chronoapiclient.data.rest.requests.AnonymousSignupRequest
import java.util.Locale

/**
 * Lambda requesting an anonymous signup token from the signup API.
 *
 * @property owner The [SignupConfigHolder] exposing the signup API to the lambda.
 */
class AnonymousSignupLambda(private val owner: SignupConfigHolder) {
    /**
     * Requests an anonymous signup token matching the device locale.
     *
     * @return [Success] wrapping the issued [SignupToken], or [Failure] if the
     * request fails or returns no token.
     */
    suspend operator fun invoke(): Result2<SignupToken> = try {
        val locale = Locale.getDefault().language
        // Only French device languages map to French; every other language falls back to English.
        val language = when {
            locale.startsWith("fr") -> Language.FRENCH
            else -> Language.ENGLISH
        }
        val signupRequest = AnonymousSignupRequest("RTM", language.code)
        // A missing profile response or token makes !! throw a NullPointerException, which the
        // catch turns into Failure like any request error.
        Success(
            SignupToken(
                owner.signupApi
                    .createAnonymousProfile(signupRequest).await().userProfileResponse?.anonymousToken!!
            )
        )
    } catch (exception: Exception) {
        Failure(exception)
    }
}
