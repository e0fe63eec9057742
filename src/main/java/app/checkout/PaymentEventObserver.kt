/*
 * Reacts to states on the dialog provider's action stream for CreatePaymentMethodFragment, reading
 * the fragment's card widget and view model. On ErrorState it submits the card through
 * SubmitPaymentMethodCoroutine when the form is valid, and otherwise posts FinishWithError. On
 * IdleState it only checks the form and posts ValidatedState with the Boolean. SuccessState clears
 * the card widget, and any other state or null is ignored.
 */
package app.checkout

import androidx.lifecycle.Observer

import app.ticket.model.ErrorState
import app.ticket.model.IdleState
import app.ticket.model.FinishWithError
import app.ticket.model.ValidatedState
import app.ticket.model.StateBase
import app.ticket.model.SuccessState
import app.ticket.model.DialogViewModel

import kotlinx.coroutines.launch

import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.MissingPaymentMethdodInfoException

class PaymentEventObserver(private val createPaymentMethodFragment: CreatePaymentMethodFragment) : Observer<StateBase?> {
    override fun onChanged(state: StateBase?) {
        when (state) {
            is ErrorState -> {
                val paymentMethodCard =
                    createPaymentMethodFragment.binding.cardMultiline.paymentMethodCard
                // Form checks alone are not enough: a null paymentMethodCard also makes the input
                // count as invalid.
                if (createPaymentMethodFragment.createPaymentMethodViewModel.validateInputs() && paymentMethodCard != null) {
                    val viewModel = createPaymentMethodFragment.createPaymentMethodViewModel

                    // The outcome reaches the dialog stream from SubmitPaymentMethodCoroutine, not
                    // from this observer.
                    viewModel.launch {
                        SubmitPaymentMethodCoroutine(
                            viewModel,
                            paymentMethodCard
                        ).submit()
                    }
                } else {
                    (createPaymentMethodFragment.createPaymentMethodViewModel.paymentMethodProvider as DialogViewModel).dialogLiveData.value =
                        FinishWithError(
                            MissingPaymentMethdodInfoException()
                        )
                }
            }

            is IdleState -> {
                val paymentMethodCard2 =
                    createPaymentMethodFragment.binding.cardMultiline.paymentMethodCard
                // This is the same test as in the ErrorState branch, but here it is only reported,
                // not acted on.
                val isPaymentMethodStripeValid =
                    (createPaymentMethodFragment.createPaymentMethodViewModel.validateInputs() && paymentMethodCard2 != null)
                (createPaymentMethodFragment.createPaymentMethodViewModel.paymentMethodProvider as DialogViewModel).dialogLiveData.value =
                    ValidatedState(
                        isPaymentMethodStripeValid
                    )
            }

            is SuccessState -> {
                // Empties the card fields once a success state arrives.
                createPaymentMethodFragment.binding.cardMultiline.clear()
            }
        }
    }
}
