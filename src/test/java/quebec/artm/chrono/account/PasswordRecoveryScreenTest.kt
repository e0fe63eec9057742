package quebec.artm.chrono.account

import android.app.Application
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.FormFieldsBinding
import app.ui.binding.RecoveryEmailBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.account.AccountActivity
import quebec.artm.chrono.ui.account.recoveryPassword.PasswordRecoveryFragment
import stubs.server.StandInServer
import ui.account.CreateAccountViewModel

/** The password-recovery screen, reached from the login form, injected by CustomApplication's graph, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CustomApplication::class)
class PasswordRecoveryScreenTest {

    @Test
    fun sendsTheRecoveryRequestForTheTypedEmail() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val graph = AccountTestGraph(app)
        val email = graph.newAccountEmail()
        CreateAccountViewModel(app, graph.sessionManager, graph.formValidator).apply {
            onRememberChecked(true)
            onSubmitButton(email, "Secret123")
            waitUntil { loginNavigationEvent.value != null }
        }

        // The login form's "forgotten password" link opens the recovery screen.
        val activity = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fun screen() = host.childFragmentManager.primaryNavigationFragment!!
        DataBindingUtil.getBinding<FormFieldsBinding>(screen().requireView())!!.helper.performClick()
        waitUntil { screen() is PasswordRecoveryFragment }

        val form = DataBindingUtil.getBinding<RecoveryEmailBinding>(screen().requireView())!!
        form.executePendingBindings()
        assertNull(graph.serverProfile(email)!!.resetCode)
        form.headerView.inputText.setText(email)
        form.actionButton.performClick()

        // The server made a reset code for the account; the screen asks for it and the new password.
        waitUntil { graph.serverProfile(email)!!.resetCode != null && form.footerView.root.isShown }
        assertNotNull(graph.serverProfile(email)!!.resetCode)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun standInServer() {
            StandInServer.startForApp()
        }
    }
}
