package app.ticket.model

import androidx.lifecycle.MutableLiveData

/** The payment-method screens' shared dialog state (DialogViewModel). */
interface PaymentMethodProvider {
    fun clearDialogs()

    /** A screen starts with no dialog and no action pending. */
    fun initialize() = clearDialogs()

    val dialogLiveData: MutableLiveData<Any?>

    /** The dialog state, as the card list follows it. */
    val stateLiveData: MutableLiveData<Any?> get() = dialogLiveData
}
