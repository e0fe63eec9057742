/*
 * Go-back request from card display to the card-reading instructions; it holds no data.
 */
package app.navigation

data class GoBackToReadCardInstructionFromDisplayCardTask(
    override val taskName: String = "GO_BACK_TO_READ_CARD_INSTRUCTION_FROM_READ_CARD_TASK"
): NavTask(taskName)
