/*
 * Authenticates the given username and password through the view model's repository and writes the
 * outcome to its profile data as a link status. A success becomes LINKED, and failures are mapped
 * by exception type and, for API exceptions, by error code.
 */
package app.dashboard

import chrono.artm.quebec.chronoutils.common.error.ChronoApiException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import quebec.artm.chrono.data.dataprovider.BixiAuthStatus
import android.text.TextUtils
import app.result.Failure
import app.result.Success

class BixiLinkLambda(
    private val linkProvider: AuthViewModel,
    private val username: String,
    private val password: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when( val result = linkProvider.authRepository.authenticate(username, password)) {
            is Success -> linkProvider.mProfileData.value = BixiAuthStatus.LINKED
            is Failure -> {
                val error = result.error
                if( error is ChronoApiException) {
                    val errorCode = error.apiError?.errorCode
                    // A null or empty error code falls to ERROR_UNKNOWN, as does any code other
                    // than the three listed below.
                    if (TextUtils.isEmpty(errorCode)) {
                        linkProvider.mProfileData.value = BixiAuthStatus.ERROR_UNKNOWN
                    } else {
                        when( errorCode) {
                            "R10300" -> linkProvider.mProfileData.value = BixiAuthStatus.ERROR_ACCOUNT_LINKED
                            "R10301" -> linkProvider.mProfileData.value = BixiAuthStatus.ERROR_SIGN_IN
                            "R10303" -> linkProvider.mProfileData.value = BixiAuthStatus.ERROR_COMMUNICATION
                            else -> linkProvider.mProfileData.value = BixiAuthStatus.ERROR_UNKNOWN
                        }
                    }
                } else if( error is UnknownHostException) {
                    linkProvider.mProfileData.value = BixiAuthStatus.ERROR_UNKNOWN_HOST
                } else {
                    linkProvider.mProfileData.value = BixiAuthStatus.ERROR_UNKNOWN
                }
            }
        }
        // Reached after both branches, so the status data is set to false whether linking
        // succeeded or failed.
        linkProvider.mStatusData.value = false
    }
}
