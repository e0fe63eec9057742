/*
 * Navigation task carrying required isSuccess and isGooglePay flags beside a default name.
 */
package app.navigation

data class GoToPaymentReceiptFromPaymentChoiceTask(val isSuccess: Boolean, val isGooglePay: Boolean, override val taskName: String = "GO_TO_PAYMENT_RECEIPT_FROM_PAYMENT_CHOICE_TASK") : NavTask(taskName)
