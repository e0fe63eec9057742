/*
 * Go-back request from the order to the card-reading instructions; it holds only its name.
 */
package app.navigation

data class GoBackToReadCardInstructionFromOrderTask(
    override val taskName: String = "GO_BACK_TO_READ_CARD_INSTRUCTION_FROM_ORDER_TASK"
): NavTask(taskName)
