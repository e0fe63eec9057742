package app.booking4

import chrono.artm.quebec.chronoapiclient.data.rest.requests.LogoutRequest

class LogoutLambda(private val apiHolder: SignupConfigHolder) {

  suspend operator fun invoke() = try {
    // If reading the config throws, logout is never sent and an error is returned.
    val appId = apiHolder.appConfigFactory.fetchApplicationConfig().applicationId
    apiHolder.signupApi.logout(LogoutRequest(appId)).await()
    Result.successL(Unit)
  } catch (e: Exception) {
    Result.unexpectedError(e)
  }

}
