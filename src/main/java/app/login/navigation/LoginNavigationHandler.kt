/*
 * Turns values emitted by the login screen into UI actions, with the role of each instance fixed
 * by kind. For kind 0 the value is read as ErrorData and shown as a dialog through the fragment's
 * parent fragment manager. Any other kind reads it as LoginNavigation and then does one of three
 * things: starts the help screen, passes a task to the hosting AccountActivity's navigator, or
 * finishes that activity with an OK result.
 */
package app.login.navigation

import android.app.Activity
import android.content.Intent
import app.login2.LoginToCreateAccountTask
import app.login2.LoginToReasonDeleteAccountTask
import app.login2.RecoveryPasswordTask
import quebec.artm.chrono.ui.error.showErrorDialog
import quebec.artm.chrono.ui.account.AccountActivity
import quebec.artm.chrono.ui.account.login.LoginFragment
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.help.HelpActivity
import quebec.artm.chrono.ui.login.LoginNavigation

/**
 * kind is fixed for the handler's lifetime: 0 handles errors, and any other value handles
 * navigation.
 */
class LoginNavigationHandler(
    private val fragment: LoginFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null error is ignored, while a value of another type makes this cast throw
                // ClassCastException.
                val error = value as ErrorData?
                if (error != null) {
                    showErrorDialog(error, fragment.parentFragmentManager)
                }
            }
            else -> {
                // requireActivity and the AccountActivity cast run before the navigation value is
                // checked, so even a null navigation throws if the fragment is detached or hosted
                // by another activity.
                val navigation = value as LoginNavigation?
                val owner = fragment.requireActivity() as AccountActivity
                val loginNavigator = owner.navigator
                // A null navigation does nothing.
                when (navigation) {
                    LoginNavigation.HELP -> {
                        val context = fragment.requireActivity()
                        context.startActivity(Intent(context, HelpActivity::class.java))
                    }
                    LoginNavigation.CREATE_ACCOUNT -> loginNavigator.navigate(LoginToCreateAccountTask.INSTANCE)
                    LoginNavigation.REASON_DELETE_ACCOUNT -> loginNavigator.navigate(LoginToReasonDeleteAccountTask.INSTANCE)
                    LoginNavigation.FORGOTTEN_PASSWORD -> loginNavigator.navigate(RecoveryPasswordTask.INSTANCE)
                    LoginNavigation.FINISH -> {
                        // The result is set before finish so that the activity that launched this
                        // one receives RESULT_OK.
                        fragment.requireActivity().setResult(Activity.RESULT_OK)
                        fragment.requireActivity().finish()
                    }
                    else -> Unit
                }
            }
        }
    }
}
