/*
 * Navigation task with equality and copy derived from its single taskName property.
 */
package app.navigation

data class GoToLoadCardInstructionFromPaymentChoiceTask(override val taskName: String = "GO_TO_LOAD_CARD_INSTRUCTION_FROM_PAYMENT_CHOICE_TASK") : NavTask(taskName)
