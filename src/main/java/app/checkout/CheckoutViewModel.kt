/*
 * Holds the checkout form's e-mail and owner-name state and validates both fields on demand. Each
 * field's error is cleared as soon as its text changes, so a message stays visible only until the
 * user edits that field. The observers are attached in init without a lifecycle owner and detached
 * in onCleared, so those two places must stay paired.
 */
package app.checkout

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.Observer
import app.binding.adapters.BaseViewModel
import app.deeplink.AccountUseCase
import app.navigation.NavigationTaskFactory
import app.resources.StringResources2
import app.ticket.model.PaymentMethodProvider
import javax.inject.Inject
import payment.flow.CreatePaymentMethodUseCase
import payment.flow.FetchCustomerUseCase

class CheckoutViewModel @Inject constructor(
    application: Application,
    val paymentMethodProvider: PaymentMethodProvider,
    val getKeyProviderUseCase: FetchCustomerUseCase,
    val createStripePaymentMethodUseCase: CreatePaymentMethodUseCase,
    val getUserEmailUseCase: AccountUseCase,
) : BaseViewModel(application) {

    @Inject
    lateinit var navigationTaskFactory: NavigationTaskFactory
    /**
     * Reading this before injection has run throws, because the backing property is lateinit.
     */
    override val secretDataSource: NavigationTaskFactory get() = navigationTaskFactory

    val formState = CreatePaymentMethodDataModel()
    var currentText = ""

    private val emailObserver = Observer<String?> {
        // Reset the email error when the email data changes
        formState.emailError.value = null
    }

    private val nameObserver = Observer<String?> {
        // Reset the name error when the name data changes
        formState.ownerNameError.value = null
    }

    init {
        paymentMethodProvider.clearDialogs()
        // observeForever keeps the observer active until removeObserver is called, and it fires at
        // once if the field already has a value.
        formState.emailData.observeForever(emailObserver)
        formState.nameOwnerData.observeForever(nameObserver)
    }

    /**
     * Validates the e-mail and owner name, publishes the error texts and
     * returns true when both are valid.
     */
    fun validateInputs(): Boolean {
        val email = formState.emailData.value
        val name = formState.nameOwnerData.value

        var emailError: String? = null
        var nameError: String? = null

        // A missing e-mail gets the same error as a badly formatted one.
        if (email != null) {
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                emailError = getString(StringResources2.generic_invalid_email_format)
            }
        } else {
            emailError = getString(StringResources2.generic_invalid_email_format)
        }

        if (name != null) {
            // The whole name must match: at least one letter first, then letters, spaces,
            // punctuation or CJK ideographs. For example, "Anne-Marie O'Neil" passes, while
            // "1Anne" and the empty string fail.
            if (!Regex("^\\p{L}+[\\p{L}\\p{Z}\\p{P}\\p{InCJK_UNIFIED_IDEOGRAPHS}]*").matches(name)) {
                nameError = getString(StringResources2.generic_invalid_name_format)
            }
        } else {
            nameError = getString(StringResources2.generic_invalid_name_format)
        }

        // Both errors are always published, so a null here clears a message left from an earlier
        // failed check.
        formState.emailError.value =  emailError
        formState.ownerNameError.value = nameError

        return emailError == null && nameError == null
    }

    override fun onCleared() {
        // Remove observers when the ViewModel is cleared
        formState.emailData.removeObserver(emailObserver)
        formState.nameOwnerData.removeObserver(nameObserver)
    }
}
