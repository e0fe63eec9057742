/*
 * Requests a return from the receipt to the payment choice; it holds no data.
 */
package app.navigation

data class GoBackToPaymentChoiceFromReceiptTask(
    override val taskName: String = "GO_TO_PAYMENT_CHOICE_FROM_RECEIPT_TASK"
): NavTask(taskName)
