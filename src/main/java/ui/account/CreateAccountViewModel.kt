/*
 * Holds the create-account form state and validates it. onSubmitButton first clears errors, then
 * reports each failing field through fieldErrorEvent via validateField. Only when email, password
 * and terms all pass does it launch createAccount as a job. submitEnabled follows whether both
 * text fields are non-empty, and validateField pushes it to false whenever it reports a field
 * error other than consent.
 */
package ui.account

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.chrono.support.FormValidator
import app.dashboard.SessionManager
import base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import quebec.artm.chrono.R
import quebec.artm.chrono.helpers.FieldType
import quebec.artm.chrono.helpers.FormValidationHelper
import quebec.artm.chrono.ui.error.ErrorData

class CreateAccountViewModel(
    application: Application,
    val profileDataProvider: SessionManager,
    val mFormValidationHelper: FormValidator
) : BaseViewModel(application) {

    /**
     * Kept so that a new submit cancels a creation still running before starting another.
     */
    var createAccountJob: Job? = null
    var isRetryInProgress: Boolean = false

    /**
     * Read by updateSubmitEnabled, which checks only for emptiness, not format.
     */
    @JvmField val emailLiveData = ObservableField<CharSequence>()
    @JvmField val passwordLiveData = ObservableField<CharSequence>()
    /**
     * Sent as the newsletter flag when the account is created; this is separate from
     * termsAccepted.
     */
    @JvmField val consentLiveData = ObservableBoolean()
    @JvmField val loadingState = ObservableField<Boolean>(false)
    @JvmField val formValidState = ObservableField<Boolean>(false)

    val fieldErrorEvent = MutableLiveData<Pair<FieldType, String>>()
    @JvmField val loginNavigationEvent = MutableLiveData<Int>()
    val errorDataEvent = MutableLiveData<ErrorData?>()
    val messageIdEvent = MutableLiveData<Int>()
    @JvmField val submitEnabled = MutableLiveData<Boolean>()

    /** Set by the terms checkbox; no account is created before the terms are accepted. */
    @JvmField var termsAccepted: Boolean = false

    fun onRememberChecked(checked: Boolean) {
        termsAccepted = checked
    }

    /**
     * Clears the errors, then shows one for each field that fails and for terms not accepted. When
     * all pass, the account is created, cancelling a creation still running.
     */
    fun onSubmitButton(email: String, password: String) {
        // Passing TRUE with NONE yields messageId 0, which sends a NONE pair with an empty message
        // and so clears the shown errors before the checks.
        validateField(FormValidationHelper.Result.TRUE, FieldType.NONE)
        val emailResult = FormValidator.validateEmail(email)
        val passwordResult = mFormValidationHelper.validatePassword(password)
        // Each failing check sets fieldErrorEvent again; setting value on the main thread delivers
        // each pair to active observers in turn.
        if (emailResult != FormValidationHelper.Result.TRUE) validateField(emailResult, FieldType.EMAIL)
        if (passwordResult != FormValidationHelper.Result.TRUE) validateField(passwordResult, FieldType.PASSWORD)
        if (!termsAccepted) validateField(FormValidationHelper.Result.FALSE, FieldType.CONSENT)
        if (emailResult == FormValidationHelper.Result.TRUE && passwordResult == FormValidationHelper.Result.TRUE && termsAccepted) {
            formValidState.set(true)
            createAccountJob?.cancel()
            // Inputs are trimmed only for creation; the checks above ran on the untrimmed strings.
            createAccountJob = launch { createAccount(email.trim(), password.trim()) }
        }
    }

    fun updateSubmitEnabled() {
        val isPasswordValid = passwordLiveData.get().isNullOrEmpty().not()
        val isEmailValid = emailLiveData.get().isNullOrEmpty().not()
        this.submitEnabled.value = (isPasswordValid && isEmailValid)
    }

    fun validateField(result: FormValidationHelper.Result, fieldType: FieldType) {
        // 0 means no message, and a TRUE result on email or password keeps it at 0.
        var messageId = 0
        when (fieldType) {
            FieldType.PASSWORD -> {
                messageId =
                    when (result) {
                        FormValidationHelper.Result.EMPTY -> R.string.account_missing_password
                        FormValidationHelper.Result.FALSE -> R.string.account_invalid_password
                        else -> messageId
                    }
            }
            // Consent always gets the agreement message, whatever the result.
            FieldType.CONSENT -> {
                messageId = R.string.agreement_answer
            }
            else -> {
                messageId =
                    when (result) {
                        FormValidationHelper.Result.EMPTY -> R.string.account_missing_email
                        FormValidationHelper.Result.FALSE -> R.string.account_invalid_email
                        else -> messageId
                    }
            }
        }
        val message = if (messageId == 0) "" else getString(messageId)
        // For example, EMPTY on PASSWORD sends PASSWORD with the missing-password text and posts
        // submitEnabled false, while TRUE on EMAIL sends NONE with an empty message and recomputes
        // submitEnabled.
        val fieldToCheck = if (messageId == 0) FieldType.NONE else fieldType
        fieldErrorEvent.value = Pair(fieldToCheck, message)
        // Consent errors leave submitEnabled untouched.
        if (fieldType != FieldType.CONSENT) {
            if (messageId == 0) updateSubmitEnabled() else {
                submitEnabled.postValue(false)
            }
        }
    }
}
