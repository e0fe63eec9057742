package app.paymentlist

import androidx.lifecycle.Observer
import app.ticket.model.DialogViewModel
import app.ticket.model.ErrorState
import app.ticket.model.FinishWithError
import app.ticket.model.FinishWithSuccess
import app.ticket.model.IdleState
import app.ticket.model.StateBase
import app.ticket.model.ValidatedState
import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.MissingPaymentMethdodInfoException

/**
 * The saved cards' answer to the pay screen's requests, as the new card's form answers them
 * (app.checkout.PaymentEventObserver): IdleState asks whether a card is chosen (a ValidatedState
 * back), ErrorState asks for the payment method to pay with: the chosen card's id.
 */
class SavedCardEventObserver(private val viewModel: ListPaymentMethodViewModel) : Observer<StateBase?> {
    override fun onChanged(value: StateBase?) {
        val dialog = viewModel.paymentMethodProvider as DialogViewModel
        val selected = viewModel.selectedPaymentId
        when (value) {
            is IdleState -> dialog.dialogLiveData.value = ValidatedState(selected != null)
            is ErrorState -> dialog.dialogLiveData.value =
                if (selected != null) FinishWithSuccess(selected) else FinishWithError(MissingPaymentMethdodInfoException())
            else -> Unit
        }
    }
}
