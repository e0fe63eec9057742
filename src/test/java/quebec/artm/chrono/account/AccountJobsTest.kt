package quebec.artm.chrono.account

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import account.delete.DeleteAccountAction
import account.delete.DeleteAccountViewModel
import account.update.form.UpdateAccountViewModel
import account.update.form.finishFlow
import account.update.form.updateAccount
import app.cache.CacheAction
import app.passwordrecovery.PasswordRecoveryViewModel
import app.result.Success
import app.settings.AuthStatus
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.account.recoveryPassword.PasswordRecoveryState as State
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.login.LoginNavigation
import stubs.server.StandInServer

/** Each job of the account part, from its view model down to the stand-in server and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountJobsTest {
    private lateinit var app: Application
    private lateinit var graph: AccountTestGraph

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        graph = AccountTestGraph(app)
    }

    @Test
    fun createAnAccount() {
        val email = graph.newAccountEmail()

        // The navigation event carries a string resource id, here the confirmation message, and
        // the server stores the password as it was typed.
        assertEquals(R.string.account_confirmation, graph.createAccount(email, "Secret123").loginNavigationEvent.value)
        assertEquals("Secret123", graph.serverProfile(email)!!.password)
        // A second creation with the same email is refused as a duplicate, whatever the password.
        assertEquals(ErrorData.CHRONO_ACCOUNT_ALREADY_EXIST_ERROR, graph.createAccount(email, "Other123").errorDataEvent.value)
    }

    @Test
    fun logInWithEmailAndPassword() {
        val email = graph.newAccountEmail()
        graph.createAccount(email, "Secret123")

        assertEquals(LoginNavigation.FINISH, graph.login(email, "Secret123").navigation.value)
        assertEquals(AuthStatus.CHRONO, graph.authStore.getAuthenticationType())
        // The server maps each access token to a profile id, so the token saved in authStore
        // mapping to this account's id proves the session is the account's own.
        val profileId = StandInServer.state.accessTokens[graph.authStore.getAccessToken()]
        assertEquals(graph.serverProfile(email)!!.id, profileId)
    }

    @Test
    fun aWrongPasswordIsRefusedByTheServer() {
        val email = graph.newAccountEmail()
        graph.createAccount(email, "Secret123")

        val viewModel = graph.login(email, "Wrong1234")

        assertEquals(ErrorData.LOGIN_WRONG_EMAIL_PASSWORD_COMBINATION_ERROR, viewModel.messages.value)
        assertNull(viewModel.navigation.value)
        // After the refusal the login button is enabled again so the user can retry, and no CHRONO
        // session is stored.
        assertEquals(true, viewModel.loginData.value!!.isLoginEnabled.value)
        assertNotEquals(AuthStatus.CHRONO, graph.authStore.getAuthenticationType())
    }

    @Test
    fun recoverThePassword() {
        val email = graph.newAccountEmail()
        graph.createAccount(email, "Secret123")
        val viewModel = PasswordRecoveryViewModel(app, graph.sessionManager, graph.formValidator)

        viewModel.email.set(email)
        viewModel.submit()
        // The first submit sends only the email, and the state moves to REQUEST_PASSWORD_CHANGE
        // once the server answers. The server keeps a reset code on the profile, which the test
        // reads straight from it.
        waitUntil { viewModel.state.value == State.REQUEST_PASSWORD_CHANGE }
        viewModel.code.set(graph.serverProfile(email)!!.resetCode)
        viewModel.password.set("Renewed123")
        // The second submit sends the code and the new password; once DONE is reached, logging in
        // with the new password proves the change.
        viewModel.submit()
        waitUntil { viewModel.state.value == State.DONE }

        assertEquals(LoginNavigation.FINISH, graph.login(email, "Renewed123").navigation.value)
    }

    @Test
    fun viewAndUpdateTheAccount() {
        val email = graph.newAccountEmail()
        graph.createAccount(email, "Secret123")
        graph.login(email, "Secret123")
        val viewModel = UpdateAccountViewModel(app, graph.sessionManager, graph.formValidator)
        // The update form's field is filled asynchronously from the logged-in profile, so wait for
        // it before comparing.
        waitUntil { viewModel.field.get() != null }
        assertEquals(email, viewModel.field.get())

        val newEmail = graph.newAccountEmail()
        // updateAccount is a suspend extension run in the view model's scope. With an empty second
        // argument the password stays Secret123 and the profile moves to the new email, leaving
        // none under the old one.
        viewModel.launch { viewModel.updateAccount(newEmail, "") }
        waitUntil { viewModel.accountModification.value != null }

        assertEquals(R.string.account_email_modification, viewModel.accountModification.value)
        assertEquals("Secret123", graph.serverProfile(newEmail)!!.password)
        assertNull(graph.serverProfile(email))
    }

    @Test
    fun logOut() {
        val email = graph.newAccountEmail()
        graph.createAccount(email, "Secret123")
        graph.login(email, "Secret123")
        val account = graph.serverProfile(email)!!
        val viewModel = UpdateAccountViewModel(app, graph.sessionManager, graph.formValidator)
        waitUntil { viewModel.field.get() != null }

        // finishFlow logs out. The test expects the local auth cleared, a LOGGED_OUT event in the
        // channel's replay cache and no server token left for the account's id.
        viewModel.launch { viewModel.finishFlow() }
        waitUntil { viewModel.finishNavigation.value != null }

        assertEquals(LoginNavigation.FINISH, viewModel.finishNavigation.value)
        assertEquals(AuthStatus.NONE, graph.authStore.getAuthenticationType())
        assertNull(graph.authStore.getAccessToken())
        assertTrue(CacheAction.LOGGED_OUT in graph.accountEvents.eventChannel.replayCache)
        assertTrue(StandInServer.state.accessTokens.values.none { it == account.id })
    }

    @Test
    fun deleteTheAccountWithAReasonAndThePassword() {
        val email = graph.newAccountEmail()
        graph.createAccount(email, "Secret123")
        graph.login(email, "Secret123")
        val viewModel = DeleteAccountViewModel(app, graph.sessionManager)
        // A reason is ticked so that only the password decides the outcome; the wrong password
        // yields the wrong-password message and the account remains.
        viewModel.reasonsState.value!!.bug.value = true
        viewModel.formState.value!!.passwordData.value = "Wrong1234"

        viewModel.launch { DeleteAccountAction(viewModel)() }
        // The error is text, so the wait is on it becoming non-empty once the server's refusal is
        // handled.
        waitUntil { viewModel.formState.value!!.passwordError.isNotEmpty() }
        assertEquals(app.getString(R.string.delete_account_wrong_password), viewModel.formState.value!!.passwordError)

        viewModel.formState.value!!.passwordData.value = "Secret123"
        // The same action runs again with the right password, and the test expects DELETE_SUCCESS,
        // the profile removed and a DELETE event in the replay cache.
        viewModel.launch { DeleteAccountAction(viewModel)() }
        waitUntil { viewModel.navigationEvent.value != null }

        assertEquals(LoginNavigation.DELETE_SUCCESS, viewModel.navigationEvent.value)
        assertNull(graph.serverProfile(email))
        assertTrue(CacheAction.DELETE in graph.accountEvents.eventChannel.replayCache)
    }

    @Test
    fun choosingTheOtherAppReasonClearsTheMissingReasonError() {
        val viewModel = DeleteAccountViewModel(app, graph.sessionManager)
        // The delete button with no reason ticked, as the screen's binding sets it.
        viewModel.reasonsState.value = viewModel.reasonsState.value!!.copy(hasOptionError = true)

        // Ticking the other-app reason alone is expected to drop the error flag on the current
        // reasons state.
        viewModel.reasonsState.value!!.otherApp.value = true

        assertEquals(false, viewModel.reasonsState.value!!.hasOptionError)
    }

    @Test
    fun theOtherPartsCallsCarryAnAnonymousSessionThatIsRefreshed() {
        // With nobody logged in, refreshing credentials signs up an anonymous session whose token
        // maps to a profile id on the server.
        val first = runBlocking { graph.profileRepository.refreshCredentials() }
        assertTrue(first is Success)
        assertEquals(AuthStatus.ANONYMOUS, graph.authStore.getAuthenticationType())
        val token = graph.authStore.getAccessToken()!!
        val anonymous = StandInServer.state.accessTokens.getValue(token)

        // The server forgets the access token: the next call gets a 401, refreshes and goes through.
        StandInServer.state.accessTokens.remove(token)
        // The retried call is expected to succeed with a new token mapped to the same anonymous
        // id, so the refresh keeps the user's identity.
        val second = runBlocking { graph.profileRepository.refreshCredentials() }

        assertTrue(second is Success)
        assertNotEquals(token, graph.authStore.getAccessToken())
        assertEquals(anonymous, StandInServer.state.accessTokens[graph.authStore.getAccessToken()])
    }
}
