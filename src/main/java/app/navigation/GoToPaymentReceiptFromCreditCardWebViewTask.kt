/*
 * Navigation task carrying an isSuccess flag that callers must supply because it has no default.
 */
package app.navigation

data class GoToPaymentReceiptFromCreditCardWebViewTask(val isSuccess: Boolean, override val taskName: String = "GO_TO_PAYMENT_RECEIPT_FROM_CREDIT_CARD_WEB_VIEW_TASK") : NavTask(taskName)
