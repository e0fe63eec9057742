/*
 * Sends the username with the old and new passwords to the signup API and returns its BaseResponse
 * as Success.
 */
package app.booking4

import app.db.ext.toApiException
import app.result.Failure
import app.result.Result2
import app.result.Success
import chrono.artm.quebec.chronoapiclient.data.rest.requests.UpdatePasswordRequest
import chrono.artm.quebec.chronoapiclient.data.rest.response.BaseResponse

class UpdatePasswordLambda(
    private val api: SignupConfigHolder,
    private val username: String,
    private val oldPassword: String,
    private val newPassword: String
) {
    suspend operator fun invoke(): Result2<BaseResponse> {
        try {
            // The arguments are positional, so they must stay in this order: username, old
            // password, new password.
            val result = api.signupApi.updatePassword(
                UpdatePasswordRequest(
                    username,
                    oldPassword,
                    newPassword
                )
            ).await()
            return Success(result)
        } catch (e: Exception) {

            // Any exception, including one thrown by await, is converted with toApiException
            // before it is wrapped in Failure.
            return Failure(e.toApiException())
        }
    }
}
