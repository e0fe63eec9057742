/*
 * Completes sign-in from the authorization redirect URI by reading its code and state, checking
 * that state against the stored security code and asking the repository to sign in. The connection
 * state is set to connecting first, then to finish and not-started before returning, whatever the
 * outcome.
 */
package app.chrono

import android.net.Uri
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.repository.MeltarioAuthenticationRepository
import app.repository.ConnectionState
import javax.inject.Inject

class AuthRedirectHandler @Inject constructor(
    private val authRepository: MeltarioAuthenticationRepository
) {
    private val codeParam = "code"
    private val stateParam = "state"
    private val fragmentDelimiter = "#"
    private val queryDelimiter = "?"
    private val noCodeMessage = "No code returned in the uri answer"

    suspend fun handleRedirect(data: Uri): Result2<*> {
        authRepository.setConnectionState(ConnectionState.IS_CONNECTING)

        // The redirect carries its parameters in the fragment; turn it into a query to read them
        val uri = Uri.parse(data.toString().replace(fragmentDelimiter, queryDelimiter))
        val code = uri.getQueryParameter(codeParam)
        val state = uri.getQueryParameter(stateParam)

        // Sign-in runs only when a code is present, a fresh credential and the stored security
        // code both load as Success, and the returned state equals the stored one; any other case
        // returns a Failure carrying the same message.
        val signin = code?.let {
            val credential = authRepository.refreshCredential()
            val securityCode = authRepository.getSecurityCode()
            if (credential is Success && securityCode is Success && securityCode.value.state == state) {
                authRepository.signIn(
                    authorizationCode = it,
                    credential = credential.value,
                    securityCode = securityCode.value
                )
            } else {
                Failure(IllegalStateException(noCodeMessage))
            }
        } ?: Failure(IllegalStateException(noCodeMessage))

        // Setting finish and then not-started leaves the repository at not-started, ready for the
        // next attempt.
        authRepository.setConnectionState(ConnectionState.CONNECTION_FINISH)
        authRepository.setConnectionState(ConnectionState.CONNECTION_NOT_STARTED)

        return signin
    }
}
