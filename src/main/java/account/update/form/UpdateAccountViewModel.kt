/*
 * Holds the update-account form state: two-way bound email and password fields, the profile loaded
 * at start, and LiveData outputs that the fragment's observers render. updateChangedState compares
 * the entered values with the loaded profile to set hasChanges. showValidationError turns a
 * validation result into a field error. The updateAccount and finishFlow extensions write to its
 * LiveData from coroutines.
 */
package account.update.form

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.databinding.ObservableField
import app.meltario.UserProfile
import quebec.artm.chrono.R
import quebec.artm.chrono.helpers.FieldType
import quebec.artm.chrono.helpers.FormValidationHelper
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.login.LoginNavigation
import app.dashboard.SessionManager
import app.chrono.support.FormValidator
import java.util.Locale

class UpdateAccountViewModel(
    application: Application,
    val profileDataProvider: SessionManager,
    val mFormValidationHelper: FormValidator,
) : BaseViewModel(application) {

    var job: Job? = null
    /**
     * Stays null until the init coroutine finishes; until then updateChangedState compares against
     * an empty email.
     */
    var profile: UserProfile? = null

    @JvmField val field = ObservableField<String>()
    @JvmField val passwordInput = ObservableField<String>()

    @JvmField val profileChanged = ObservableField<Boolean>(false)

    val hasChanges = MutableLiveData<Boolean>()
    val fieldError = MutableLiveData<Pair<FieldType, String>>()
    val accountModification = MutableLiveData<Int>()
    val updateError = MutableLiveData<ErrorData>()

    @JvmField val finishNavigation = MutableLiveData<LoginNavigation>()

    @JvmField val loading = MutableLiveData(false)
    @JvmField val formEnabled = MutableLiveData(true)

    init {
        launch {
            // Loads the current profile once and prefills the email field; a null profile leaves
            // the field empty.
            profile = profileDataProvider.getCurrentProfile().also {
                it?.let {
                    field.set(it.email)
                }
            }
        }
    }

    fun updateChangedState() {
        val currentPassword = passwordInput.get().orEmpty().trim()
        val currentEmail = field.get().orEmpty().lowercase(Locale.getDefault()).trim()
        val forEmail = profile?.email?.lowercase(Locale.getDefault())?.trim().orEmpty()
        hasChanges.value =
            (currentEmail.compareTo(forEmail) != 0) || currentPassword.isNotBlank()
    }

    fun showValidationError(result: FormValidationHelper.Result, field: FieldType) {
        // Only EMPTY and FALSE map to messages; any other result gives 0, meaning no error.
        val error = when (field) {
            FieldType.PASSWORD -> {
                when (result) {
                    FormValidationHelper.Result.EMPTY -> R.string.account_missing_password
                    FormValidationHelper.Result.FALSE -> R.string.account_invalid_password
                    else -> 0
                }
            }
            else -> {
                when (result) {
                    FormValidationHelper.Result.EMPTY -> R.string.account_missing_email
                    FormValidationHelper.Result.FALSE -> R.string.account_invalid_email
                    else -> 0
                }
            }
        }

        // With no error the pair carries NONE and an empty message, which sends the observer to
        // its branch that clears both layouts.
        fieldError.value =
            Pair(
                if (error == 0) FieldType.NONE else field,
                if (error == 0) "" else getString(error)
            )
        // A valid field re-derives hasChanges from the inputs, while an invalid one forces it to
        // false.
        if (error == 0) {
            updateChangedState()
        } else {
            hasChanges.postValue(false)
        }
    }
}
