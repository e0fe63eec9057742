/*
 * A StateBaseTwo subtype holding one PaymentMethodException; equality follows that exception.
 */
package app.ticket.model

import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.PaymentMethodException

data class FinishWithError(val paymentMethodException: PaymentMethodException) : StateBaseTwo()
