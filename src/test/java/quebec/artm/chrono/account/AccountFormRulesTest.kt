package quebec.artm.chrono.account

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.chrono.support.FormValidator
import app.login.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quebec.artm.chrono.R
import quebec.artm.chrono.helpers.FieldType
import quebec.artm.chrono.helpers.FormValidationHelper.Result
import stubs.server.StandInServer
import ui.account.CreateAccountViewModel

/** The field rules the account forms rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountFormRulesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun emailAndPasswordRules() {
        // validateEmail is called on the class itself, while validatePassword needs an instance
        // built from the application.
        val validator = FormValidator(app)

        assertEquals(Result.EMPTY, FormValidator.validateEmail(""))
        assertEquals(Result.FALSE, FormValidator.validateEmail("someone.example"))
        assertEquals(Result.TRUE, FormValidator.validateEmail("someone@example.com"))
        assertEquals(Result.EMPTY, validator.validatePassword(null))
        // Each FALSE case lacks one thing the passing "Abc12345" has: "Short1" has 6 characters
        // against 8, the next has no uppercase letter and the last has no digit.
        assertEquals(Result.FALSE, validator.validatePassword("Short1"))
        assertEquals(Result.FALSE, validator.validatePassword("nouppercase1"))
        assertEquals(Result.FALSE, validator.validatePassword("NoDigitsHere"))
        assertEquals(Result.TRUE, validator.validatePassword("Abc12345"))
    }

    @Test
    fun anEmptyOrMalformedLoginFieldIsRefusedWithItsMessageAndNothingIsSent() {
        val graph = AccountTestGraph(app)
        val viewModel = LoginViewModel(app, graph.sessionManager, graph.formValidator, graph.analytics)
        val form = viewModel.loginData.value!!
        // Session count taken before the logins, so the last assertion shows that no login request
        // reached the server.
        val sessions = StandInServer.state.sessions.size

        viewModel.login()
        assertEquals(app.getString(R.string.account_missing_email), form.emailError.value)
        assertEquals(app.getString(R.string.account_missing_password), form.passwordError.value)

        form.emailData.value = "someone.example"
        form.passwordData.value = "whatever"
        viewModel.login()
        assertEquals(app.getString(R.string.account_invalid_email), form.emailError.value)
        // The test expects no password error although "whatever" would fail the strength rule
        // above: the login form only asks that a password be given.
        assertNull(form.passwordError.value)

        // With a condition that is already true, waitUntil only idles the main looper once,
        // running whatever the two logins posted before the checks.
        waitUntil { true }
        assertEquals(false, form.isLoading.value)
        assertNull(viewModel.navigation.value)
        assertEquals(sessions, StandInServer.state.sessions.size)
    }

    @Test
    fun noAccountIsCreatedBeforeTheTermsAreAccepted() {
        val graph = AccountTestGraph(app)
        val viewModel = CreateAccountViewModel(app, graph.sessionManager, graph.formValidator)
        val email = graph.newAccountEmail()

        // The remember/consent box is never ticked (the graph's createAccount ticks it), so the
        // submit must stop at the consent field.
        viewModel.onSubmitButton(email, "Secret123")
        waitUntil { true }

        assertEquals(FieldType.CONSENT, viewModel.fieldErrorEvent.value!!.first)
        // No job means no request was started, and the server has no profile for the email.
        assertNull(viewModel.createAccountJob)
        assertNull(graph.serverProfile(email))
    }
}
