/*
 * Reacts to the account deletion reason screen's events by showing an error dialog, or, for a
 * navigation value, ending the activity or going back.
 */
package account.delete

import account.AccountDestination
import android.app.Activity
import app.payment.ui.PaymentComposables.showErrorDialog
import quebec.artm.chrono.ui.account.AccountActivity
import quebec.artm.chrono.ui.account.delete.DeleteReasonAccountFragment
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.login.LoginNavigation

// caseId selects the handled value: 0 shows an error, anything else reacts to a navigation event.
class DeleteReasonAccountCallback(val fragment: DeleteReasonAccountFragment, val caseId: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                // A null value shows nothing, but a non-null value of another type throws
                // ClassCastException.
                val errorData = p1 as ErrorData?
                if (errorData != null) showErrorDialog(
                    errorData,
                    fragment.parentFragmentManager
                )
            }
            else -> {
                // A null or any other LoginNavigation value does nothing.
                when ((p1 as LoginNavigation?)) {
                    LoginNavigation.TERMINE -> {
                        // The result is set before finish so that the calling activity receives
                        // RESULT_OK.
                        fragment.requireActivity().setResult(Activity.RESULT_OK)
                        fragment.requireActivity().finish()
                    }
                    // The cast throws if the fragment is hosted by any activity other than
                    // AccountActivity.
                    LoginNavigation.ANNULE -> {
                        (fragment.requireActivity() as AccountActivity).navigator.navigate(AccountDestination.BACK)
                    }
                    else -> Unit
                }
            }
        }
    }
}
