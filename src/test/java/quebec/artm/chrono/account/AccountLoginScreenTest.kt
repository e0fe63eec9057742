package quebec.artm.chrono.account

import android.app.Activity
import android.app.Application
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.FormFieldsBinding
import app.ui.binding.LoginFormBinding
import com.datatheorem.android.trustkit.TrustKit
import com.datatheorem.android.trustkit.pinning.TrustManagerBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.account.AccountActivity
import quebec.artm.chrono.ui.account.create.CreateAccountFragment
import quebec.artm.chrono.ui.account.login.LoginFragment
import app.settings.AuthStatus
import stubs.server.StandInServer
import ui.account.CreateAccountViewModel

/** The login screen, the account flow's start for a user not logged in, injected by CustomApplication's graph, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CustomApplication::class)
class AccountLoginScreenTest {

    @After
    fun forgetTrustKit() {
        TrustKit::class.java.getDeclaredField("trustKitInstance").apply { isAccessible = true }.set(null, null)
        TrustManagerBuilder::class.java.getDeclaredField("baselineTrustManager").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun logsInThroughTheLoginScreenAndClosesTheAccountFlow() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val graph = AccountTestGraph(app)
        val email = graph.newAccountEmail()
        CreateAccountViewModel(app, graph.sessionManager, graph.formValidator).apply {
            onRememberChecked(true)
            onSubmitButton(email, "Secret123")
            waitUntil { loginNavigationEvent.value != null }
        }
        val tokenBefore = graph.authStore.getAccessToken()

        // Not logged in: the account flow starts at the login form.
        val activity = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val login = host.childFragmentManager.primaryNavigationFragment as LoginFragment
        val form = DataBindingUtil.getBinding<FormFieldsBinding>(login.requireView())!!
        form.inputEdit.setText(email)
        form.upper.setText("Secret123")
        form.executePendingBindings()
        form.submitButton.performClick()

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
        val app = ApplicationProvider.getApplicationContext<Application>()
        val graph = AccountTestGraph(app)
        val email = graph.newAccountEmail()
        val activity = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fun screen() = host.childFragmentManager.primaryNavigationFragment!!

        // The login form's "create an account" link opens the create form.
        DataBindingUtil.getBinding<FormFieldsBinding>(screen().requireView())!!.label.performClick()
        waitUntil { screen() is CreateAccountFragment }
        val form = DataBindingUtil.getBinding<LoginFormBinding>(screen().requireView())!!
        form.executePendingBindings()
        form.emailInput.setText(email)
        form.passwordInput.setText("Secret123")
        form.rememberCheck.isChecked = true
        form.submitButton.performClick()

        // Made on the server with what was typed; the flow goes back to the login form.
        waitUntil { screen() is LoginFragment }
        assertEquals("Secret123", graph.serverProfile(email)!!.password)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun standInServer() {
            StandInServer.startForApp()
        }
    }
}
