package app.navigation

/**
 * Only the defaulted taskName is passed on to NavTask.
 */
data class GoToPaymentChoiceFromBasketTask(val taskName: String = "GO_TO_PAYMENT_CHOICE_TASK") : NavTask(taskName)
