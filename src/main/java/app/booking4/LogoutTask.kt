/*
 * Sends the token, converted by asAuthTokenRequest, to configureAccount and waits for completion;
 * any exception is returned as Failure instead of thrown.
 */
package app.booking4

import app.meltario.MeltarioAuthenticationToken
import app.result.Failure
import app.result.Result2 as Result
import app.result.Success
import app.util.asAuthTokenRequest

class LogoutTask(
  private val apiHolder: MeltarioAuthRepository,
  private val token: MeltarioAuthenticationToken
) {

  suspend fun run(): Result<Unit> {
    return try {
      apiHolder.meltarioSignupApi.configureAccount(token.asAuthTokenRequest).await()
      Success(Unit)
    } catch (e: Exception) {
      Failure(e)
    }
  }
}
