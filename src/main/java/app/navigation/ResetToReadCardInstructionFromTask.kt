/*
 * Resets back to the card-reading instructions; it holds only its name.
 */
package app.navigation

data class ResetToReadCardInstructionFromTask(
    override val taskName: String = "RESET_TO_READ_CARD_INSTRUCTION_FROM_TASK"
): NavTask(taskName)
