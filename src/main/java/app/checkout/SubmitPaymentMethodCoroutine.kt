/*
 * Creates a payment method from the card and the form's email and owner name, then reports the
 * outcome as a dialog state. Email, owner name and the view model's currentText must all be
 * non-empty. If any is missing, the use case is skipped and a Failure is built locally. Both
 * failure paths end in the same FinishWithError, so a missing field and a failed request look
 * alike downstream.
 */
package app.checkout

import com.stripe.android.model.PaymentMethodCreateParams

import app.ticket.model.DialogViewModel
import app.ticket.model.FinishWithError
import app.ticket.model.FinishWithSuccess
import payment.flow.CardPaymentParams
import app.result.Failure as ErrorResult
import app.result.Success as SuccessResult

import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.ProcessingPaymentMethodException

class SubmitPaymentMethodCoroutine(private val viewModel: CheckoutViewModel, private val card: PaymentMethodCreateParams.Card) {
    suspend fun submit() {
        val uiState = viewModel.formState
        val emailData = uiState.emailData.value
        val ownerName = uiState.nameOwnerData.value

        // Example: with the owner name "" the && chain stops at that check, and the use case is
        // never called, even if email and currentText are set.
        val result = if (emailData != null && emailData.isNotEmpty() && ownerName != null && ownerName.isNotEmpty() && viewModel.currentText.isNotEmpty()) {
            viewModel.createStripePaymentMethodUseCase.execute(
                CardPaymentParams(viewModel.currentText, emailData, ownerName, card)
            )
        } else {
            ErrorResult(IllegalArgumentException("Email, ownerName and providerkey cant be null"))
        }

        // A result that is neither Success nor Failure leaves the dialog state unchanged.
        when (result) {
            is SuccessResult -> {
                val token = result.data
                (viewModel.paymentMethodProvider as DialogViewModel).dialogLiveData.value = FinishWithSuccess(token)
            }
            is ErrorResult -> {
                (viewModel.paymentMethodProvider as DialogViewModel).dialogLiveData.value = FinishWithError(
                    ProcessingPaymentMethodException()
                )
            }
        }
    }
}
