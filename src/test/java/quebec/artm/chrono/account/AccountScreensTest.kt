package quebec.artm.chrono.account

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.AlertFormBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import quebec.artm.chrono.R
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.start.openNavHost
import quebec.artm.chrono.ui.account.AccountActivity
import quebec.artm.chrono.ui.account.update.UpdateAccountFragment
import quebec.artm.chrono.ui.login.LoginNavigation

/** The account screens as the app opens them, injected by CustomApplication's graph, against the stand-in server. */
class AccountScreensTest : AppScreen() {

    @Test
    fun changesTheLoggedInAccountsEmailFromTheUpdateScreen() {
        // The account is made and logged in on this device beforehand: the app finds its session in its storage.
        val app = ApplicationProvider.getApplicationContext<Application>()
        val graph = AccountTestGraph(app)
        val email = graph.newAccountEmail()
        graph.createAccount(email)
        check(graph.login(email).navigation.value == LoginNavigation.FINISH)
        val profileId = graph.serverProfile(email)!!.id

        // Logged in: the account flow starts at the update form, filled with the account's email.
        val host = openNavHost(AccountActivity::class.java, Intent(app, AccountActivity::class.java).putExtra("extra_is_user_logged_in", true))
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
        waitUntil { host.requireActivity().isFinishing }
    }
}
