/*
 * Navigation task whose only state is the name passed up to NavTask.
 */
package app.navigation

data class GoToPaymentChoiceFromBasketTask(override val taskName: String = "GO_TO_PAYMENT_CHOICE_TASK") : NavTask(taskName)
