package bixiauth

import androidx.lifecycle.Observer
import app.ui.messages.MessageHelper
import quebec.artm.chrono.data.dataprovider.BixiAuthStatus
import quebec.artm.chrono.ui.dralarix.auth.BixiAuthFragment
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.error.showErrorDialog

/**
 * The bike-share login screen's observers; [kind] says which: 0 the password field's message,
 * 1 the view model's messages (an ErrorData in the error sheet, a string resource in a snackbar),
 * 2 the link's outcome: once linked the screen closes, a failure shows its message.
 */
class AuthObserver(private val fragment: BixiAuthFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> fragment.binding?.firstInput?.error = (value as Int?)?.let { fragment.getString(it) }
            1 -> when (value) {
                is ErrorData -> showErrorDialog(value, fragment.parentFragmentManager)
                is Int -> MessageHelper.showSnackbarAndFocus(fragment.view, value)
            }
            else -> when (value as BixiAuthStatus?) {
                null, BixiAuthStatus.UNLINKED -> {}
                BixiAuthStatus.LINKED -> fragment.injectedDependency.navigateBack()
                BixiAuthStatus.ERROR_ACCOUNT_LINKED -> fragment.bixiAuthViewModel.messages.value = ErrorData.BIXI_LOGIN_ACCOUNT_LINKED
                BixiAuthStatus.ERROR_SIGN_IN -> fragment.bixiAuthViewModel.messages.value = ErrorData.BIXI_LOGIN_SIGNIN
                BixiAuthStatus.ERROR_COMMUNICATION -> fragment.bixiAuthViewModel.messages.value = ErrorData.BIXI_LOGIN_COMMUNICATION
                BixiAuthStatus.ERROR_UNKNOWN_HOST -> fragment.bixiAuthViewModel.messages.value = ErrorData.UNKNOWN_HOST_EXCEPTION
                else -> fragment.bixiAuthViewModel.messages.value = ErrorData.BIXI_LOGIN_UNKNOWN
            }
        }
    }
}
