/*
 * Walks the account screens through their real fragments and data bindings inside
 * AccountActivity's nav host. Each step clicks a bound view and then asks the host for the next
 * screen's fragment, so each test runs in the order the app opens the screens. The results are
 * checked both on screen and through the graph's profile lookup by email.
 */
package quebec.artm.chrono.account

import android.app.Activity
import android.app.Application
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.ActionFormBinding
import app.ui.binding.AlertFormBinding
import app.ui.binding.DeleteAccountFormBinding
import app.ui.binding.FormFieldsBinding
import app.ui.binding.LoginFormBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import quebec.artm.chrono.R
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.start.openNavHost
import quebec.artm.chrono.start.screen
import quebec.artm.chrono.ui.account.AccountActivity
import quebec.artm.chrono.ui.account.create.CreateAccountFragment
import quebec.artm.chrono.ui.account.delete.DeleteAccountFragment
import quebec.artm.chrono.ui.account.delete.DeleteReasonAccountFragment
import quebec.artm.chrono.ui.account.login.LoginFragment
import quebec.artm.chrono.ui.account.update.UpdateAccountFragment

/** The account screens hand each step on to the next, as the app opens them, against the stand-in server. */
class AccountFlowHandOnTest : AppScreen() {
    /**
     * The application context, used for the expected strings and to build the graph.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Provides a fresh email, a logged-in account flow and the stored profile for an email, or
     * null when there is none.
     */
    private val graph = AccountTestGraph(app)

    @Test
    fun aMistypedEmailIsToldThenCorrectedLetsTheAccountBeCreatedAndConfirmed() {
        // Starts AccountActivity and returns its nav host, which opens on the login screen.
        val host = openNavHost(AccountActivity::class.java)
        // The login screen's label leads on to the create-account screen.
        DataBindingUtil.getBinding<FormFieldsBinding>(host.screen<LoginFragment>().requireView())!!.label.performClick()
        val form = DataBindingUtil.getBinding<LoginFormBinding>(host.screen<CreateAccountFragment>().requireView())!!
        // Runs the pending bindings so the form's views are bound before the test types into them.
        form.executePendingBindings()
        form.emailInput.setText("not-an-email")
        form.passwordInput.setText("Secret123")
        form.rememberCheck.isChecked = true
        form.submitButton.performClick()
        // The submit button turning disabled shows the form has reacted to the click, so the error
        // text is read only after that.
        waitUntil { !form.submitButton.isEnabled }
        // The form tells what is wrong.
        assertEquals(app.getString(R.string.account_invalid_email), form.errorText.text.toString())

        // Typed again, the form can be sent again; sent, the account is made and the user told to confirm it.
        val email = graph.newAccountEmail()
        form.emailInput.setText(email)
        // After the email is retyped, the button can take up to five seconds to be enabled again.
        waitUntil(5_000) { form.submitButton.isEnabled }
        form.submitButton.performClick()
        // Asked only for its effect: the host must be back on the login screen once the account is
        // made.
        host.screen<LoginFragment>()
        // The stored password matches what was typed, so the form sent the account's own fields.
        assertEquals("Secret123", graph.serverProfile(email)!!.password)
        assertEquals(app.getString(R.string.account_confirmation), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deletesTheAccountFromTheUpdateScreenThroughTheReasonsAndPassword() {
        // Gives the account's email and the nav host, already on the update screen.
        val (email, host) = graph.openLoggedInAccount()
        val delete = openDeleteScreen(host)
        // The password the logged-in account is expected to accept.
        delete.inputField.setText("Secret123")
        delete.nextButton.performClick()

        // Deleted on the server, the account flow closes with RESULT_OK.
        val activity = host.requireActivity()
        // Finishing is the signal that deletion went through; the result code is read only after
        // that.
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // A null profile shows the account is gone, not just that the screen closed.
        assertNull(graph.serverProfile(email))
    }

    @Test
    fun aWrongPasswordOnTheDeleteScreenOffersTheForgottenPassword() {
        val (email, host) = graph.openLoggedInAccount()
        val delete = openDeleteScreen(host)
        delete.inputField.setText("Wrong1234")
        // The field masks what is typed, as a password field does.
        assertTrue(delete.inputField.transformationMethod is PasswordTransformationMethod)
        delete.nextButton.performClick()

        // Told under the field: the forgotten-password button shows, the next button no longer spins.
        waitUntil { delete.executePendingBindings(); !delete.inputLayout.error.isNullOrEmpty() && delete.nextButton.isEnabled }
        // The back button is the one that offers the forgotten password.
        assertEquals(View.VISIBLE, delete.backButton.visibility)
        // The progress bar inside the next button is hidden again once the error is shown.
        assertEquals(View.GONE, delete.nextButton.findViewById<View>(R.id.main_button_progress_bar).visibility)
        // The account still exists after a refused password.
        assertNotNull(graph.serverProfile(email))
    }

    /** From the update screen, "Supprimer le compte", a reason ticked and "next": the password screen. */
    private fun openDeleteScreen(host: NavHostFragment): ActionFormBinding {
        // On the update screen, clicking the title text opens the deletion reasons.
        DataBindingUtil.getBinding<AlertFormBinding>(host.screen<UpdateAccountFragment>().requireView())!!.titleText.performClick()
        val reasons = DataBindingUtil.getBinding<DeleteAccountFormBinding>(host.screen<DeleteReasonAccountFragment>().requireView())!!
        // One reason must be ticked before submit leads on to the password screen.
        reasons.thirdOptionCheckBox.performClick()
        reasons.submitButton.performClick()
        // Returns the binding of the password screen the tests type into.
        return DataBindingUtil.getBinding<ActionFormBinding>(host.screen<DeleteAccountFragment>().requireView())!!
    }
}
