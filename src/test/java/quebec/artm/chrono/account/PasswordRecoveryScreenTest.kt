package quebec.artm.chrono.account

import android.app.Application
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.FormFieldsBinding
import app.ui.binding.RecoveryEmailBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import quebec.artm.chrono.R
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.start.openNavHost
import quebec.artm.chrono.start.screen
import quebec.artm.chrono.ui.account.AccountActivity
import quebec.artm.chrono.ui.account.login.LoginFragment
import quebec.artm.chrono.ui.account.recoveryPassword.PasswordRecoveryFragment

/** The password-recovery screen, reached from the login form (its errors under their fields), injected by CustomApplication's graph, against the stand-in server. */
class PasswordRecoveryScreenTest : AppScreen() {

    @Test
    fun anEmailTheServerDoesNotKnowIsToldUnderItsField() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val host = openNavHost(AccountActivity::class.java)
        DataBindingUtil.getBinding<FormFieldsBinding>(host.screen<LoginFragment>().requireView())!!.helper.performClick()
        val form = DataBindingUtil.getBinding<RecoveryEmailBinding>(host.screen<PasswordRecoveryFragment>().requireView())!!
        form.headerView.inputText.setText("personne@test.local")
        form.actionButton.performClick()
        waitUntil { form.headerView.inputLayout.error?.toString() == app.getString(R.string.password_unknown_email) }
    }

    @Test
    fun sendsTheRecoveryRequestForTheTypedEmail() {
        val graph = AccountTestGraph(ApplicationProvider.getApplicationContext<Application>())
        val email = graph.newAccountEmail()
        graph.createAccount(email)

        // The login form's "forgotten password" link opens the recovery screen.
        val host = openNavHost(AccountActivity::class.java)
        DataBindingUtil.getBinding<FormFieldsBinding>(host.screen<LoginFragment>().requireView())!!.helper.performClick()

        val form = DataBindingUtil.getBinding<RecoveryEmailBinding>(host.screen<PasswordRecoveryFragment>().requireView())!!
        form.executePendingBindings()
        assertNull(graph.serverProfile(email)!!.resetCode)
        form.headerView.inputText.setText(email)
        form.actionButton.performClick()

        // The server made a reset code for the account; the screen asks for it and the new password.
        waitUntil { graph.serverProfile(email)!!.resetCode != null && form.footerView.root.isShown }
        assertNotNull(graph.serverProfile(email)!!.resetCode)
    }
}
