/*
 * Another payment-method failure with a settable message and the same default as the base.
 */
package quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare

data class ProcessingPaymentMethodException(
    override val message: String = "Could not create payment method",
) : PaymentMethodException()
