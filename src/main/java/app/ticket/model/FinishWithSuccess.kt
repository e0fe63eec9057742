/*
 * A StateBaseTwo subtype holding a payment method id, compared by value.
 */
package app.ticket.model

data class FinishWithSuccess(val paymentMethodId: String) : StateBaseTwo()
