/*
 * Refreshes the profile and saves a copy that carries the entered email and password. It then
 * posts either a string resource describing what changed or an ErrorData chosen from the failure.
 * It uses postValue throughout, so it can run off the main thread, and it resets profileChanged to
 * false on every path.
 */
package account.update.form

import chrono.artm.quebec.chronoutils.common.error.ChronoApiException
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.error.ErrorData
import app.repository.UserSessionRepository
import app.result.Failure
import app.result.Success
import java.net.UnknownHostException
import java.util.Locale

internal suspend fun UpdateAccountViewModel.updateAccount(email: String, password: String) {
    // The refreshed profile is the base for the saved copy and also supplies the old email used to
    // decide what changed.
    when (val result = profileDataProvider.refreshProfile()) {
        is Success -> {
            val updatedProfile = result.data.copy(
                email = email,
                password = password
            )
            // The cast requires the session manager's repository to be a UserSessionRepository;
            // any other type throws ClassCastException.
            when (val sessionResult = (profileDataProvider.chronoProfileRepository as UserSessionRepository).saveCredential(updatedProfile)) {
                is Success -> {
                    val forEmail = result.data.email?.trim()?.lowercase(Locale.getDefault()) ?: ""
                    val currentEmail = email.trim().lowercase(Locale.getDefault())
                    val isEmailUpdated = currentEmail.compareTo(forEmail) != 0
                    // Any non-blank password counts as an update, whatever the old one was.
                    val isPasswordUpdated = password.trim().isNotEmpty()
                    accountModification.postValue(
                        if (isEmailUpdated && isPasswordUpdated) {
                            R.string.account_email_and_password_modification
                        } else if (isEmailUpdated) {
                            R.string.account_email_modification
                        } else if (isPasswordUpdated) {
                            R.string.account_password_modification
                        } else {
                            R.string.account_modification
                        }
                    )
                }

                is Failure -> {
                    val error = sessionResult.throwable
                    updateError.postValue(
                        when (error) {
                            is ChronoApiException -> {
                                // Known API error codes map to specific messages; a null apiError
                                // or an unknown code falls back to the generic update error.
                                when (error.apiError?.errorCode) {
                                    "R20001" -> ErrorData.CHRONO_ACCOUNT_EMAIL_FORMAT_ERROR
                                    "R10021" -> ErrorData.CHRONO_ACCOUNT_VALIDATION_ERROR
                                    "R10001" -> ErrorData.CHRONO_ACCOUNT_ALREADY_EXIST_ERROR
                                    "R10022" -> ErrorData.CHRONO_ACCOUNT_DELETED_ERROR
                                    else -> ErrorData.CHRONO_ACCOUNT_UPDATE_GENERIC_ERROR
                                }
                            }

                            is UnknownHostException -> ErrorData.UNKNOWN_HOST_EXCEPTION
                            else -> ErrorData.CHRONO_ACCOUNT_UPDATE_GENERIC_ERROR
                        }
                    )
                }
            }
        }

        is Failure -> {
            val error = result.throwable
            updateError.postValue(
                if (error is UnknownHostException) {
                    ErrorData.UNKNOWN_HOST_EXCEPTION
                } else {
                    ErrorData.CHRONO_ACCOUNT_UPDATE_GENERIC_ERROR
                }
            )
        }
    }
    // Runs after success and failure alike, so the flag is cleared whether or not the save worked.
    profileChanged.set(false)
}
