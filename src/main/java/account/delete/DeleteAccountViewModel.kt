/*
 * Holds the delete-account screen state in three LiveData fields: the form state with password and
 * flags, the reasons state with checkboxes and details, and a one-shot navigation event. Its init
 * attaches observeForever observers so that any change to a reason, the details or the password
 * clears the related error flags. DeleteAccountAction and the fragment's callbacks drive it
 * through the small setter methods.
 */
package account.delete

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import app.dashboard.SessionManager
import base.BaseViewModel
import quebec.artm.chrono.ui.login.LoginNavigation

class DeleteAccountViewModel(
    application: Application,
    val profileDataProvider: SessionManager
) : BaseViewModel (application ) {
    @JvmField
    val formState = MutableLiveData(DeleteDataDataModel())
    @JvmField
    val reasonsState = MutableLiveData(DeleteReasonDataModel())
    @JvmField
    val navigationEvent = MutableLiveData<LoginNavigation?>()

    init {
        MutableLiveData<Boolean>(false).apply {
            // The !! relies on the property initialisers above running before this init block,
            // which Kotlin does in textual order.
            reasonsState.value!!.apply {
                temporary.observeForever(DeleteAccountStateObserver(this@DeleteAccountViewModel, 1))
                navigation.observeForever(DeleteAccountStateObserver(this@DeleteAccountViewModel, 2))
                bug.observeForever(DeleteAccountStateObserver(this@DeleteAccountViewModel, 3))
                others.observeForever(DeleteAccountStateObserver(this@DeleteAccountViewModel, 4))
                requirements.observeForever(DeleteAccountStateObserver(this@DeleteAccountViewModel, 5))
                // Has the same effect as the kinds 1, 2, 3 and 5 observers.
                otherApp.observeForever { this@DeleteAccountViewModel.clearReasonDetails() }
                details.observeForever(DeleteAccountStateObserver(this@DeleteAccountViewModel, 6))
            }
        }
        // If these LiveData already hold a value, observeForever delivers it immediately, so the
        // resets can also run during construction.
        formState.value?.passwordData?.observeForever(DeleteAccountStateObserver(this,0))
    }

    fun clearSelectedReasons(){
        // Replaces the whole reasonsState value with a copy, so observers of reasonsState itself
        // are notified.
        reasonsState.value=reasonsState.value?.copy(detailError = null)
    }

    fun clearReasonDetails(){
        reasonsState.value=reasonsState.value?.copy(hasOptionError = false)

    }
    fun setLoading(loading: Boolean) {

            // Loading and enabled are always set to opposite values.
            formState.value?.isLoading?.value = loading
            formState.value?.isEnabled?.value = loading.not()

    }

    fun clearPassword() {
       // An empty string, not null, is used to mean no password error.
       formState.value=formState.value?.copy(passwordError = "")
        formState.value?.isShowingForgottenPassword?.value=false
    }

    fun setErrorMessage(@StringRes message: Int){

        formState.value=formState.value?.copy(passwordError = getString(message))

    }
}
