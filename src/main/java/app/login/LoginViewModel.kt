/*
 * Drives the login screen: two ValidationObserver instances watch the email and password fields,
 * login() validates the input, and a coroutine then asks the session manager to log in. Field
 * errors, the loading flag and the login-enabled flag are all written into the single
 * LoginDataModel held by loginData, so the observers and login() share that state. A success posts
 * FINISH navigation, while a failure maps the exception and its error code to one ErrorData
 * message and turns the login button back on. The observers are registered in init and have to be
 * removed in onCleared.
 */
package app.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import analytics2.AnalyticsTracker
import app.chrono.support.FormValidator
import app.dashboard.SessionManager
import app.result.Failure
import app.result.Success
import base.BaseViewModel
import chrono.artm.quebec.chronoutils.common.error.ApiException
import chrono.artm.quebec.chronoutils.common.error.ChronoUnknownHostException
import app.error.ChronoDeleteError.CHRONO_LOGIN_USER_NOT_ACTIVATED_ERROR
import app.error.ChronoDeleteError.CHRONO_LOGIN_USER_DELETED_ERROR
import app.error.ChronoDeleteError.CHRONO_LOGIN_WRONG_EMAIL_PASSWORD_COMBINAISON
import app.error.ChronoDeleteError.CHRONO_INVALID_CODE
import app.error.ChronoDeleteError.CHRONO_ECHEC_EMAIL_BAD_FORMAT
import app.error.ChronoDeleteError.CHRONO_LOGIN_EMAIL_DOESNT_EXIST
import kotlinx.coroutines.launch
import quebec.artm.chrono.R
import quebec.artm.chrono.helpers.FormValidationHelper.Result.EMPTY
import quebec.artm.chrono.helpers.FormValidationHelper.Result.FALSE as INVALID
import quebec.artm.chrono.ui.error.ErrorData.INVALID_CODE_EXCEPTION
import quebec.artm.chrono.ui.error.ErrorData.LOGIN_GENERIC_ERROR
import quebec.artm.chrono.ui.error.ErrorData.LOGIN_USER_DELETED_ERROR
import quebec.artm.chrono.ui.error.ErrorData.LOGIN_USER_NOT_ACTIVATED_ERROR
import quebec.artm.chrono.ui.error.ErrorData.LOGIN_WRONG_EMAIL_PASSWORD_COMBINATION_ERROR
import quebec.artm.chrono.ui.error.ErrorData.UNKNOWN_HOST_EXCEPTION
import quebec.artm.chrono.ui.login.LoginNavigation

class LoginViewModel(
    application: Application,
    private val profileDataProvider: SessionManager,
    private val mFormValidationHelper: FormValidator,
    analytics: AnalyticsTracker
) : BaseViewModel(application) {

    /**
     * The whole form state lives in one LoginDataModel, and every access goes through this
     * holder's current value with null-safe calls.
     */
    @JvmField
    val loginData = MutableLiveData(LoginDataModel())
    @JvmField
    val navigation = MutableLiveData<LoginNavigation>()

    /**
     * There is one observer per field, and the field constant tells it which error to clear when
     * that field changes.
     */
    private val emailObserver = ValidationObserver(this, EMAIL_FIELD)
    private val passwordObserver = ValidationObserver(this, PASSWORD_FIELD)

    init {
        // observeForever has no lifecycle owner, so these registrations stay active until
        // onCleared removes them.
        loginData.value?.emailData?.observeForever(emailObserver)
        loginData.value?.passwordData?.observeForever(passwordObserver)

        analytics.trackSelectContent("Connection", "Profil")
    }

    fun setLoginEnabled(isEnabled: Boolean) {
        loginData.value?.isLoginEnabled?.value = isEnabled
    }

    fun setErrors(emailError: String?, passwordError: String?) {
        loginData.value?.emailError?.value = emailError
        loginData.value?.passwordError?.value = passwordError
    }

    override fun onCleared() {
        super.onCleared()
        loginData.value?.emailData?.removeObserver(emailObserver)
        loginData.value?.passwordData?.removeObserver(passwordObserver)
    }

    fun login() {
        // A missing value becomes an empty string, so it fails validation as EMPTY and produces
        // the "missing" message.
        val email = loginData.value?.emailData?.value ?: ""
        val password = loginData.value?.passwordData?.value ?: ""
        var emailError: String? = null
        var passwordError: String? = null

        // Only EMPTY and INVALID produce an email error; any other result leaves it null.
        when (FormValidator.validateEmail(email)) {
            EMPTY -> emailError = getString(R.string.account_missing_email)
            INVALID -> emailError = getString(R.string.account_invalid_email)
            else -> {
            }
        }

        // The password is checked only for emptiness, and every other result is accepted here.
        when (mFormValidationHelper.validatePassword(password)) {
            EMPTY -> passwordError = getString(R.string.account_missing_password)
            else -> {
            }
        }

        // Passing null clears any error left over from an earlier attempt.
        setErrors(
            emailError,
            passwordError
        )

        if (emailError.isNullOrEmpty() && passwordError.isNullOrEmpty()) {
            // Showing loading and disabling the button keeps a second tap from starting another
            // request while this one runs.
            loginData.value?.isLoading?.value = true
            setLoginEnabled(false)

            launch {

                when (val result = profileDataProvider.login(email, password)) {
                    is Success -> {
                        // On success the button stays disabled, because only the failure branch
                        // re-enables it.
                        navigation.value = LoginNavigation.FINISH
                    }

                    is Failure -> {
                        when (result.exception) {
                            is ApiException -> {
                                when (result.exception.errorCode) {
                                    // Several server codes share one message: an unknown email, a
                                    // badly formatted email and a wrong password all show the
                                    // wrong-combination error.
                                    CHRONO_LOGIN_EMAIL_DOESNT_EXIST, CHRONO_ECHEC_EMAIL_BAD_FORMAT, CHRONO_LOGIN_WRONG_EMAIL_PASSWORD_COMBINAISON -> {
                                        messages.value = LOGIN_WRONG_EMAIL_PASSWORD_COMBINATION_ERROR
                                    }
                                    CHRONO_LOGIN_USER_NOT_ACTIVATED_ERROR -> {
                                        messages.value = LOGIN_USER_NOT_ACTIVATED_ERROR
                                    }
                                    CHRONO_LOGIN_USER_DELETED_ERROR -> {
                                        messages.value = LOGIN_USER_DELETED_ERROR
                                    }
                                    CHRONO_INVALID_CODE -> {
                                        messages.value = INVALID_CODE_EXCEPTION
                                    }
                                    else -> {
                                        messages.value = LOGIN_GENERIC_ERROR
                                    }
                                }
                            }
                            is ChronoUnknownHostException -> {
                                messages.value = UNKNOWN_HOST_EXCEPTION
                            }
                            else -> {
                                messages.value = LOGIN_GENERIC_ERROR
                            }
                        }
                        setLoginEnabled(true)
                    }
                }
                // This runs after both the success and the failure branch, so the loading flag is
                // cleared once the call returns.
                loginData.value?.isLoading?.value = false
            }
        }
    }
}
