/*
 * Creates an account from a submitted email and password, as an extension on
 * CreateAccountViewModel. It builds the profile with a language and the newsletter consent, then
 * runs the signup call on the IO dispatcher. The result becomes LiveData events: a confirmation
 * message on success, or on failure an ErrorData chosen from the exception. formValidState is
 * reset to false at the end whatever the result.
 */
package ui.account

import app.booking4.SignupLambda
import app.meltario.UserProfile
import app.repository.UserSessionRepository
import chrono.artm.quebec.chronoutils.common.error.ChronoApiException
import java.net.UnknownHostException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.error.ErrorData
import app.result.Result2 as Result
import app.result.Failure
import app.result.Success

suspend fun CreateAccountViewModel.createAccount(email: String, password: String) {
        val manager = profileDataProvider
        // Only a default-locale language code of "en" sends EN; every other language sends FR.
        val language = Locale.getDefault().language
        val languageCode = if (language == "en") "EN" else "FR"
        val user = UserProfile(
            email = email,
            password = password,
            language = languageCode,
            areNewsLetterAllowed = consentLiveData.get()
        )
        // Throws a ClassCastException if the repository is not a UserSessionRepository.
        val networkDataSource = (manager.chronoProfileRepository as UserSessionRepository).networkChronoProfileDataSource
        val result = withContext(Dispatchers.IO) { SignupLambda(networkDataSource, user)() }

        when (result) {
            is Success -> {
                messageIdEvent.postValue(R.string.account_confirmation)
                loginNavigationEvent.postValue(R.string.account_confirmation)
            }
            is Failure -> {
                val error = result.exception
                val errorData = when (error) {
                    is ChronoApiException -> {
                        // A null apiError or an unlisted code falls through to the else entry.
                        when (error.apiError?.errorCode) {
                            "R20001" -> ErrorData.CHRONO_ACCOUNT_EMAIL_FORMAT_ERROR
                            "R10021" -> ErrorData.CHRONO_ACCOUNT_VALIDATION_ERROR
                            "R10001" -> ErrorData.CHRONO_ACCOUNT_ALREADY_EXIST_ERROR
                            "R10022" -> ErrorData.CHRONO_ACCOUNT_DELETED_ERROR
                            else -> ErrorData.CHRONO_ACCOUNT_UPDATE_GENERIC_ERROR
                        }
                    }
                    is UnknownHostException -> ErrorData.UNKNOWN_HOST_EXCEPTION
                    else -> ErrorData.CHRONO_ACCOUNT_CREATE_GENERIC_ERROR
                }
                errorDataEvent.postValue(errorData)
            }
            else -> {}
        }
        // Runs on success and failure alike, ending the valid-form state that onSubmitButton set.
        formValidState.set(false)
    }
