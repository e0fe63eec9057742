/*
 * Event holding a payment status and the client secret the required action needs.
 */
package app.payment4

import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.paytransitfare.PaymentStatus

data class PaymentOrderAction(
    val paymentStatus: PaymentStatus,
    val requireActionId: String?
)
