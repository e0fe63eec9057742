/*
 * Exercises the payment-method list, the customer fetch and the new-card form's validation over a
 * FaresTestGraph. Every use case is built on a new PaymentMethodRepositoryImpl from methods(), and
 * all of them use the same graph.payment. The list test signs in first. The form's account use
 * case reads the email through the graph's auth store. After each validateInputs call, the outcome
 * is read back from the form's error fields.
 */
package quebec.artm.chrono.shop

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.checkout.CheckoutViewModel
import app.deeplink.AccountUseCase
import app.fare.CredentialRepository
import app.repository2.AccountEmailRepositoryImpl
import app.repository2.PaymentMethodRepositoryImpl
import app.result.Clock
import app.result.Failure
import app.result.Success
import app.result.Timeout
import app.ticket.model.DialogViewModel
import app.ticket.model.EmptyState
import app.paymentlist.ListPaymentMethodViewModel
import app.paymentlist.loadPaymentMethods
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payment.flow.CreatePaymentMethodUseCase
import payment.flow.FetchCustomerUseCase
import payment.flow.GetCustomerUseCase
import quebec.artm.chrono.R
import quebec.artm.chrono.fares.FaresTestGraph

/**
 * The payment cards of an account, against the stand-in server (which has no payment provider:
 * no saved card, and the provider key is refused), and the new-card form's checks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentMethodsTest {
    /**
     * Assigned in setUp before each test, so every test gets its own graph.
     */
    private lateinit var app: Application
    private lateinit var graph: FaresTestGraph

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        graph = FaresTestGraph(app)
    }

    /**
     * Each call builds a new repository with its own Timeout over a Clock, while graph.payment is
     * shared.
     */
    private fun methods() = PaymentMethodRepositoryImpl(graph.payment, Timeout(Clock()))

    @Test
    fun savedCardsAreListedAndTheProviderRefusesPayment() = runBlocking {
        // The list and the customer fetch run for a signed-in account.
        graph.signIn()
        val list = ListPaymentMethodViewModel(app, GetCustomerUseCase(methods()), DialogViewModel())
        list.loadPaymentMethods()
        // No saved card: the list is empty, loading has ended, and messages holds the EmptyState
        // instance.
        assertEquals(emptyList<Any>(), list.paymentMethods.value)
        assertEquals(false, list.isLoading.value)
        assertEquals(EmptyState.instance, list.messages.value)
        // The customer fetch fails as a whole, while the list above reports an empty result
        // instead.
        assertTrue(FetchCustomerUseCase(methods()).loadData() is Failure)
    }

    @Test
    fun newCardFormRefusesAnEmptyOrWrongOwnerAndEmail() {
        val viewModel = CheckoutViewModel(
            app, DialogViewModel(), FetchCustomerUseCase(methods()), CreatePaymentMethodUseCase(app),
            AccountUseCase(AccountEmailRepositoryImpl(CredentialRepository(graph.account.authStore))),
        )
        val form = viewModel.formState
        val badEmail = app.getString(R.string.generic_invalid_email_format)
        val badName = app.getString(R.string.generic_invalid_name_format)

        // With both fields unset, validation fails and sets both messages at once, not only the
        // first.
        assertFalse(viewModel.validateInputs())
        assertEquals(badEmail, form.emailError.value)
        assertEquals(badName, form.ownerNameError.value)

        // An address without a dot after the at sign and a name containing a digit are both
        // rejected.
        form.emailData.value = "jean@example"
        form.nameOwnerData.value = "Jean 2"
        assertFalse(viewModel.validateInputs())
        assertEquals(badEmail, form.emailError.value)
        assertEquals(badName, form.ownerNameError.value)

        // Editing a field clears its message; a valid form has none.
        form.emailData.value = "jean.tremblay@example.com"
        // Setting emailData alone clears emailError, with no new validation.
        assertNull(form.emailError.value)
        form.nameOwnerData.value = "Jean-Luc Tremblay"
        // The hyphenated name passes, and a valid form leaves both errors null.
        assertTrue(viewModel.validateInputs())
        assertNull(form.emailError.value)
        assertNull(form.ownerNameError.value)
    }
}
