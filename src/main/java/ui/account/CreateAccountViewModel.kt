package ui.account

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.chrono.support.FormValidator
import app.dashboard.SessionManager
import base.BaseViewModel
import kotlinx.coroutines.Job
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

    var createAccountJob: Job? = null
    var isRetryInProgress: Boolean = false

    val emailLiveData = ObservableField<CharSequence>()
    val passwordLiveData = ObservableField<CharSequence>()
    val consentLiveData = ObservableBoolean()
    val loadingState = ObservableField<Boolean>(false)
    val formValidState = ObservableField<Boolean>(false)

    val fieldErrorEvent = MutableLiveData<Pair<FieldType, String>>()
    val loginNavigationEvent = MutableLiveData<Int>()
    val errorDataEvent = MutableLiveData<ErrorData?>()
    val messageIdEvent = MutableLiveData<Int>()
    val submitEnabled = MutableLiveData<Boolean>()

    /**
     * Submit is enabled as soon as both fields are non-empty. Format is checked only in
     * validateField.
     */
    fun updateSubmitEnabled() {
        val isPasswordValid = passwordLiveData.get().isNullOrEmpty().not()
        val isEmailValid = emailLiveData.get().isNullOrEmpty().not()
        this.submitEnabled.value = (isPasswordValid && isEmailValid)
    }

    fun validateField(result: FormValidationHelper.Result, fieldType: FieldType) {
        // 0 means no error. It becomes an empty message with FieldType.NONE, which the observer
        // treats as clearing every error.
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
            FieldType.CONSENT -> {
                // Consent always produces its message, whatever the result.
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
        val fieldToCheck = if (messageId == 0) FieldType.NONE else fieldType
        fieldErrorEvent.value = Pair(fieldToCheck, message)
        // Consent errors leave the submit state as it was.
        if (fieldType != FieldType.CONSENT) {
            if (messageId == 0) updateSubmitEnabled() else {
                // Any field error disables submit, through a posted update that lands after the
                // current main-thread work.
                submitEnabled.postValue(false)
            }
        }
    }
}
