package quebec.artm.chrono.account

import android.app.Activity
import android.app.Application
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.settings.AuthStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import quebec.artm.chrono.R
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.start.openNavHost
import quebec.artm.chrono.start.screen
import quebec.artm.chrono.start.tapText
import quebec.artm.chrono.start.viewReading
import quebec.artm.chrono.ui.account.AccountActivity
import quebec.artm.chrono.ui.account.create.CreateAccountFragment
import quebec.artm.chrono.ui.account.delete.DeleteAccountFragment
import quebec.artm.chrono.ui.account.delete.DeleteReasonAccountFragment
import quebec.artm.chrono.ui.account.login.LoginFragment
import quebec.artm.chrono.ui.account.update.UpdateAccountFragment

/** The account screens used by what they read: their fields' labels and their buttons' and links' texts. */
class AccountLabelsTest : AppScreen() {
    /**
     * Built per test instance, so each test gets its own graph; the server's state is not reset,
     * so accounts are made with fresh emails.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val graph = AccountTestGraph(app)

    @Test
    fun theLoginFormAsksTheEmailThenThePasswordAndLogsIn() {
        val email = graph.newAccountEmail()
        graph.createAccount(email)
        val host = openNavHost(AccountActivity::class.java)
        val form = host.screen<LoginFragment>().requireView()

        val emailField = form.viewReading("Courriel") as EditText
        val passwordField = form.viewReading("Mot de passe") as EditText
        // Index 1 of getLocationOnScreen's array is the y coordinate, so the pair compares the two
        // fields' vertical positions.
        val onScreen = IntArray(2).also { emailField.getLocationOnScreen(it) }[1] to IntArray(2).also { passwordField.getLocationOnScreen(it) }[1]
        assertTrue("the email comes first: $onScreen", onScreen.first < onScreen.second)
        emailField.setText(email)
        passwordField.setText("Secret123")
        // A correct login closes the flow: the activity finishes with RESULT_OK and a CHRONO
        // session is stored.
        form.tapText("Se connecter")

        val activity = host.requireActivity()
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(AuthStatus.CHRONO, graph.authStore.getAuthenticationType())
    }

    @Test
    fun theCreateFormSaysWhatIsMissingThenCreatesTheAccount() {
        val email = graph.newAccountEmail()
        val host = openNavHost(AccountActivity::class.java)
        // The same text labels both the login form's link and the create form's button, each read
        // on its own screen.
        host.screen<LoginFragment>().requireView().tapText("Créer un compte")
        val form = host.screen<CreateAccountFragment>().requireView()
        (form.viewReading("Courriel") as EditText).setText(email)
        (form.viewReading("Mot de passe") as EditText).setText("Secret123")

        // Terms not accepted: the form says so, in words.
        form.tapText("Créer un compte")
        assertEquals(app.getString(R.string.agreement_answer), form.findViewById<android.widget.TextView>(R.id.create_error).text.toString())
        // Once the terms are ticked, the same button creates the account, and the flow is expected
        // back on the login form.
        form.tapText("J'accepte les conditions d'utilisation")
        form.tapText("Créer un compte")

        host.screen<LoginFragment>()
        assertEquals("Secret123", graph.serverProfile(email)!!.password)
    }

    @Test
    fun theAccountScreenLogsOutByItsButton() {
        val (email, host) = graph.openLoggedInAccount()
        val form = host.screen<UpdateAccountFragment>().requireView()
        // The update form fills its email asynchronously; waiting for it ensures the screen holds
        // the account before anything is tapped.
        waitUntil { (form.findViewById<EditText>(R.id.update_email)).text.toString() == email }

        form.tapText("Se déconnecter")

        // Logout clears the stored auth after the tap's work completes, so the test waits for
        // NONE.
        waitUntil { graph.authStore.getAuthenticationType() == AuthStatus.NONE }
        assertEquals(null, graph.authStore.getAccessToken())
    }

    @Test
    fun theAccountIsDeletedForAnotherReasonGivenInWords() {
        val (email, host) = graph.openLoggedInAccount()
        host.screen<UpdateAccountFragment>().requireView().tapText("Supprimer le compte")

        // "Another reason" asks which.
        val reasons = host.screen<DeleteReasonAccountFragment>().requireView()
        reasons.tapText("Autre raison")
        // The details field only appears after the other reason is picked, so the test waits until
        // viewReading finds it.
        waitUntil { reasons.viewReading("Précisez") != null }
        (reasons.viewReading("Précisez") as EditText).setText("Trop de courriels")
        reasons.tapText("Continuer")
        val delete = host.screen<DeleteAccountFragment>().requireView()
        (delete.viewReading("Mot de passe") as EditText).setText("Secret123")
        // With a reason given and the right password, the deletion finishes the activity and
        // removes the profile from the server.
        delete.tapText("Supprimer mon compte")

        waitUntil { host.requireActivity().isFinishing }
        assertNull(graph.serverProfile(email))
    }
}
