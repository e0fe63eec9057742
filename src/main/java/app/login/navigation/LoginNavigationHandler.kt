package app.login.navigation

import android.app.Activity
import android.content.Intent
import app.login2.LoginToCreateAccountTask
import app.login2.LoginToReasonDeleteAccountTask
import app.login2.RecoveryPasswordTask
import app.payment.ui.PaymentComposables
import quebec.artm.chrono.ui.account.AccountActivity
import quebec.artm.chrono.ui.account.login.LoginFragment
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.help.HelpActivity
import quebec.artm.chrono.ui.login.LoginNavigation

/**
 * One class serves two observers: kind 0 expects ErrorData, any other kind expects
 * LoginNavigation.
 */
class LoginNavigationHandler(
    private val fragment: LoginFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A value of another type throws ClassCastException here; null shows nothing.
                val error = value as ErrorData?
                if (error != null) {
                    PaymentComposables.showErrorDialog(error, fragment.parentFragmentManager)
                }
            }
            else -> {
                val navigation = value as LoginNavigation?
                val owner = fragment.requireActivity() as AccountActivity
                val loginNavigator = owner.navigator()
                // 1-based branch index of the navigation, -1 when there is none
                val caseIndex = navigation?.let { it.ordinal + 1 } ?: -1
                // Branches follow the LoginNavigation declaration order, so reordering its
                // constants changes which action runs; null gives -1 and does nothing.
                when (caseIndex) {
                    1 -> {
                        val context = fragment.requireActivity()
                        context.startActivity(Intent(context, HelpActivity::class.java))
                    }
                    2 -> loginNavigator.navigate(LoginToCreateAccountTask)
                    3 -> loginNavigator.navigate(LoginToReasonDeleteAccountTask)
                    4 -> loginNavigator.navigate(RecoveryPasswordTask)
                    5 -> {
                        // The result is set before finish so the calling screen receives
                        // RESULT_OK.
                        fragment.requireActivity().setResult(Activity.RESULT_OK)
                        fragment.requireActivity().finish()
                    }
                    else -> Unit
                }
            }
        }
    }
}
