/*
 * Logs out by reading the application id from the fetched app configuration and sending it in a
 * logout request. The two calls run in order, and any exception becomes a Failure holding the raw
 * exception.
 */
package app.booking4

import app.result.Failure
import app.result.Result2
import app.result.Success
import chrono.artm.quebec.chronoapiclient.data.rest.requests.LogoutRequest

class LogoutLambda(private val apiHolder: SignupConfigHolder) {

  suspend operator fun invoke(): Result2<Any?> = try {
    val appId = apiHolder.appConfigFactory.fetchApplicationConfig().applicationId
    apiHolder.signupApi.logout(LogoutRequest(appId)).await()
    Success(Unit)
  } catch (e: Exception) {
    Failure(e)
  }

}
