package quebec.artm.chrono.account

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.login.LoginViewModel
import app.ui.binding.AlertFormBinding
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.account.AccountActivity
import quebec.artm.chrono.ui.account.update.UpdateAccountFragment
import quebec.artm.chrono.ui.login.LoginNavigation
import stubs.server.StandInServer
import ui.account.CreateAccountViewModel

/** The account screens as the app opens them, injected by CustomApplication's graph, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CustomApplication::class)
class AccountScreensTest {

    @Test
    fun changesTheLoggedInAccountsEmailFromTheUpdateScreen() {
        // The account is made and logged in on this device beforehand: the app finds its session in its storage.
        val app = ApplicationProvider.getApplicationContext<Application>()
        val graph = AccountTestGraph(app)
        val email = graph.newAccountEmail()
        CreateAccountViewModel(app, graph.sessionManager, graph.formValidator).apply {
            onRememberChecked(true)
            onSubmitButton(email, "Secret123")
            waitUntil { loginNavigationEvent.value != null }
        }
        LoginViewModel(app, graph.sessionManager, graph.formValidator, graph.analytics).apply {
            loginData.value!!.emailData.value = email
            loginData.value!!.passwordData.value = "Secret123"
            login()
            waitUntil { navigation.value == LoginNavigation.FINISH }
        }
        val profileId = graph.serverProfile(email)!!.id

        // Logged in: the account flow starts at the update form, filled with the account's email.
        val intent = Intent(app, AccountActivity::class.java).putExtra("extra_is_user_logged_in", true)
        val activity = Robolectric.buildActivity(AccountActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val update = host.childFragmentManager.primaryNavigationFragment as UpdateAccountFragment
        val form = DataBindingUtil.getBinding<AlertFormBinding>(update.requireView())!!
        waitUntil { form.startTimeInput.text.toString() == email }

        val newEmail = graph.newAccountEmail()
        form.startTimeInput.setText(newEmail)
        form.cancelButton.performClick()

        // Saved on the server; the confirmation's button closes the flow.
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val confirmation = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(profileId, graph.serverProfile(newEmail)!!.id)
        assertEquals(app.getString(R.string.account_email_modification),
            confirmation.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirmation.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { activity.isFinishing }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun standInServer() {
            StandInServer.startForApp()
        }
    }
}
