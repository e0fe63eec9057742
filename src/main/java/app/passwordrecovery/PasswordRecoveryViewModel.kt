/*
 * Runs a two-step password recovery form whose step is held in state, which init sets to
 * REQUEST_PASSWORD_RESET. In that step, submit validates the email and asks the network data
 * source to send a recovery email. On success the step moves to REQUEST_PASSWORD_CHANGE, where
 * submit validates the new password and sends email, code and password together, moving to DONE on
 * success. Each network call runs on Dispatchers.IO while isLoading is true, and API errors go
 * either to a field's error LiveData or to the inherited messages stream.
 */
package app.passwordrecovery

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.chrono.support.FormValidator
import app.dashboard.SessionManager
import app.error.ChronoDeleteError
import app.repository.AuthRepositoryImpl
import base.BaseViewModel
import chrono.artm.quebec.chronoutils.common.error.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import quebec.artm.chrono.R
import quebec.artm.chrono.helpers.FormValidationHelper
import quebec.artm.chrono.ui.account.recoveryPassword.PasswordRecoveryState as State
import quebec.artm.chrono.ui.error.ErrorData
import app.result.Failure
import app.result.Success

class PasswordRecoveryViewModel(
    application: Application,
    private val profileDataProvider: SessionManager,
    private val mFormValidationHelper: FormValidator,
) : BaseViewModel(application) {

    @JvmField
    val email: ObservableField<String> = ObservableField()
    @JvmField
    val code: ObservableField<String> = ObservableField()
    @JvmField
    val password: ObservableField<String> = ObservableField()

    /**
     * True from the moment a request is launched until its result is handled.
     */
    @JvmField val isLoading = ObservableBoolean()

    /**
     * The current recovery step; submit branches on it, so it must be set before submit is first
     * called.
     */
    val state = MutableLiveData<State>()

    /**
     * Per-field error texts, filled from string resources by submit when validation or the API
     * rejects a value.
     */
    @JvmField
    val passwordError = MutableLiveData<String?>()
    @JvmField
    val codeError = MutableLiveData<String?>()
    @JvmField
    val emailError = MutableLiveData<String?>()

    /**
     * setValue runs synchronously here, so state.value is already non-null when the view first
     * reads it.
     */
    init {
        state.setValue(State.REQUEST_PASSWORD_RESET)
    }

    /**
     * Validates the fields of the current step and, if they pass, launches the matching network
     * call; calling it in DONE does nothing.
     */
    fun submit() {
        when (state.value) {
            State.REQUEST_PASSWORD_RESET -> {
                val emailValue = email.get().orEmpty()
                // EMPTY and FALSE only set an error message and launch nothing; only TRUE reaches
                // the network.
                when (FormValidator.validateEmail(emailValue)) {
                    FormValidationHelper.Result.TRUE -> {
                        isLoading.set(true)
                        launch {
                            // The email is read again when the coroutine starts, so it is the
                            // value the field holds at that moment.
                            val recoveryEmail = email.get().orEmpty()
                            // The cast requires the session's repository to be an
                            // AuthRepositoryImpl; any other implementation makes it throw
                            // ClassCastException.
                            val networkAuthDataSource =
                                (profileDataProvider.authenticationRepository as AuthRepositoryImpl).networkAuthenticationDataSource
                            // withContext keeps the network call off the calling thread and
                            // resumes with its result; the setValue calls below need that
                            // resumption on the main thread.
                            val result = withContext(Dispatchers.IO) {
                                networkAuthDataSource.sendEmail(recoveryEmail)
                            }

                            when (result) {
                                is Success -> {
                                    // postValue delivers the new step on the main thread; the
                                    // change-password form appears once observers receive it.
                                    state.postValue(State.REQUEST_PASSWORD_CHANGE)
                                    isLoading.set(false)
                                }
                                is Failure -> {
                                    // Only ApiException failures set a message; any other failure
                                    // just clears isLoading.
                                    val error = result.error
                                    if (error is ApiException) {
                                        when (error.errorCode) {
                                            // An unknown email is shown on the email field, an
                                            // inactive account and other codes as general
                                            // messages.
                                            ChronoDeleteError.API_UNKNOWN_EMAIL -> emailError.setValue(
                                                getString(R.string.password_unknown_email)
                                            )
                                            ChronoDeleteError.API_USER_NOT_ACTIVATED -> messages.setValue(
                                                ErrorData.LOGIN_USER_NOT_ACTIVATED_ERROR
                                            )
                                            else -> messages.setValue(ErrorData.PASSWORD_RECOVERY_GENERIC_ERROR)
                                        }
                                    }
                                    isLoading.set(false)
                                }
                            }
                        }
                    }
                    FormValidationHelper.Result.EMPTY -> emailError.setValue(getString(R.string.account_missing_email))
                    FormValidationHelper.Result.FALSE -> emailError.setValue(getString(R.string.account_invalid_email))
                }
            }
            // Second step: the email from the first step is reused together with the code and the
            // new password.
            State.REQUEST_PASSWORD_CHANGE -> {
                val codeValue = code.get()

                when (FormValidationHelper.Result.TRUE) {
                    FormValidationHelper.Result.TRUE -> {
                        val passwordValue = password.get().orEmpty()
                        // The password must pass validation before any request is made; EMPTY and
                        // FALSE each set their own error text.
                        when (mFormValidationHelper.validatePassword(passwordValue)) {
                            FormValidationHelper.Result.EMPTY -> passwordError.setValue(
                                getString(R.string.account_missing_password)
                            )
                            FormValidationHelper.Result.FALSE -> passwordError.setValue(
                                getString(R.string.account_invalid_password)
                            )
                            else -> {
                                isLoading.set(true)

                                launch {
                                    // All three inputs are read when the coroutine starts, so
                                    // edits made before that point are the ones sent.
                                    val recoveryEmail = email.get().orEmpty()
                                    val newPassword = password.get().orEmpty()
                                    val recoveryCode = code.get().orEmpty()
                                    val networkAuthDataSource =
                                        (profileDataProvider.authenticationRepository as AuthRepositoryImpl).networkAuthenticationDataSource
                                    val result = withContext(Dispatchers.IO) {
                                        networkAuthDataSource.updatePassword(recoveryEmail, recoveryCode, newPassword)
                                    }

                                    when (result) {
                                        is Success -> state.postValue(State.DONE)
                                        is Failure -> {
                                            val error = result.error
                                            if (error is ApiException) {
                                                when (error.errorCode) {
                                                    // A rejected code is shown on the code field; other
                                                    // API codes show the generic recovery error.
                                                    ChronoDeleteError.CHRONO_INVALID_CODE -> codeError.setValue(
                                                        getString(R.string.account_invalid_code)
                                                    )
                                                    else -> messages.setValue(
                                                        ErrorData.PASSWORD_RECOVERY_GENERIC_ERROR
                                                    )
                                                }
                                            }
                                            isLoading.set(false)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else -> codeError.setValue(getString(R.string.password_recovery_missing_code))
                }
            }
            else -> {
                /* Ignore */
            }
        }
    }
}
