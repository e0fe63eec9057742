/*
 * Asks the signup API to send a password reset for the given email and returns its BaseResponse as
 * Success.
 */
package app.booking4

import app.result.Failure
import app.result.Result2
import app.result.Success
import app.db.ext.toApiException
import chrono.artm.quebec.chronoapiclient.data.rest.requests.EmailRequest
import chrono.artm.quebec.chronoapiclient.data.rest.response.BaseResponse

class SendEmailLambda(private val api: SignupConfigHolder, private val email: String) {
    suspend operator fun invoke(): Result2<BaseResponse> {
        try {
            val result = api.signupApi.sendPasswordReset(EmailRequest(email)).await()
             return Success(result)
        } catch (e: Exception) {
            // Unlike the log and favorite calls, errors pass through toApiException before being
            // wrapped in Failure.
            return Failure(e.toApiException())
        }
    }
}
