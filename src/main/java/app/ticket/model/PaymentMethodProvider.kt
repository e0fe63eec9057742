package app.ticket.model

/** The payment-method screens' shared dialog state (DialogViewModel). */
interface PaymentMethodProvider {
    fun clearDialogs()
}
