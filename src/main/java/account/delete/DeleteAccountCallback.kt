/*
 * Serves as a single observer class for the delete-account screen, and kind picks the role. Kind 0
 * shows ErrorData as a dialog, kind 1 reacts to LoginNavigation events, and any other kind handles
 * going back.
 */
package account.delete

import account.navigation.LoginFlowTask
import android.app.Activity
import app.payment.ui.PaymentComposables.showErrorDialog
import quebec.artm.chrono.ui.account.AccountActivity
import quebec.artm.chrono.ui.account.LoginScreenId
import quebec.artm.chrono.ui.account.delete.DeleteAccountFragment
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.login.LoginNavigation

class DeleteAccountCallback(val fragment: DeleteAccountFragment, val kind:Int) :
    (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when(kind){
            // A null value, such as after messages is cleared, shows nothing.
            0->{
                (it as ErrorData?)?.let {
                    showErrorDialog(it, fragment.parentFragmentManager)
                }
            }
            1 ->{
                when(it as LoginNavigation?){
                    // Both events end the screen by finishing the host activity with RESULT_OK for
                    // whoever started it.
                    LoginNavigation.LOGIN,
                    LoginNavigation.DELETE_SUCCESS -> {
                        fragment.requireActivity().setResult(Activity.RESULT_OK)
                        fragment.requireActivity().finish()
                    }
                    // Casts the host to AccountActivity, so any other host activity throws
                    // ClassCastException here.
                    LoginNavigation.RECOVERY -> { (fragment.requireActivity() as AccountActivity).loginFlowNavigator.get().navigate(
                        LoginFlowTask.DeleteAccountGraphToPasswordRecoveryTask)
                    }
                    else-> {}
                }
            }
            else->{
                (fragment.requireActivity() as AccountActivity).loginNavigator().apply {
                    // The form is reset only while the current screen is DELETE. This clears the
                    // password error and text, the pending message and the navigation event,
                    // because LiveData would otherwise re-deliver the last value to the next
                    // observer.
                    if(navigationEvents.value == LoginScreenId.DELETE){
                        fragment.viewModel.apply {
                            clearPassword()
                            formState.value?.passwordData?.value=""
                            messages.value=null
                            navigationEvent.value=null
                        }
                    }
                    navController.q()
                }
            }
        }

    }
}
