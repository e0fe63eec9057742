package quebec.artm.chrono.account

import android.app.Activity
import android.app.Application
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.FormFieldsBinding
import app.ui.binding.LoginFormBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.start.openNavHost
import quebec.artm.chrono.start.screen
import quebec.artm.chrono.ui.account.AccountActivity
import quebec.artm.chrono.ui.account.create.CreateAccountFragment
import quebec.artm.chrono.ui.account.login.LoginFragment
import app.settings.AuthStatus
import stubs.server.StandInServer

/** The login screen, the account flow's start for a user not logged in, injected by CustomApplication's graph, against the stand-in server. */
class AccountLoginScreenTest : AppScreen() {

    @Test
    fun logsInThroughTheLoginScreenAndClosesTheAccountFlow() {
        val graph = AccountTestGraph(ApplicationProvider.getApplicationContext<Application>())
        val email = graph.newAccountEmail()
        graph.createAccount(email)
        val tokenBefore = graph.authStore.getAccessToken()

        // Not logged in: the account flow starts at the login form.
        val host = openNavHost(AccountActivity::class.java)
        val login = host.childFragmentManager.primaryNavigationFragment as LoginFragment
        val form = DataBindingUtil.getBinding<FormFieldsBinding>(login.requireView())!!
        form.inputEdit.setText(email)
        form.upper.setText("Secret123")
        form.executePendingBindings()
        form.submitButton.performClick()

        val activity = host.requireActivity()
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(AuthStatus.CHRONO, graph.authStore.getAuthenticationType())
        // The server's new session for this account.
        val token = graph.authStore.getAccessToken()
        assertNotEquals(tokenBefore, token)
        assertEquals(graph.serverProfile(email)!!.id, StandInServer.state.accessTokens[token])
    }

    @Test
    fun createsAnAccountFromTheLoginScreen() {
        val graph = AccountTestGraph(ApplicationProvider.getApplicationContext<Application>())
        val email = graph.newAccountEmail()
        val host = openNavHost(AccountActivity::class.java)

        // The login form's "create an account" link opens the create form.
        DataBindingUtil.getBinding<FormFieldsBinding>(host.screen<LoginFragment>().requireView())!!.label.performClick()
        val form = DataBindingUtil.getBinding<LoginFormBinding>(host.screen<CreateAccountFragment>().requireView())!!
        form.executePendingBindings()
        form.emailInput.setText(email)
        form.passwordInput.setText("Secret123")
        form.rememberCheck.isChecked = true
        form.submitButton.performClick()

        // Made on the server with what was typed; the flow goes back to the login form.
        host.screen<LoginFragment>()
        assertEquals("Secret123", graph.serverProfile(email)!!.password)
    }
}
