/*
 * Moves from payment choice to card payment, carrying the required WebPaymentInfo with its URL.
 */
package app.navigation

import app.ticketing.model.WebPaymentInfo

data class GoToCreditCardPaymentFromPaymentChoiceTask(
    override val taskName: String = "GO_BACK_TO_CREDIT_CARD_PAYMENT",
    val paymentInfo: WebPaymentInfo
) : NavTask(taskName)
