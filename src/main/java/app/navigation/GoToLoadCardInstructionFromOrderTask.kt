/*
 * Data class task where two instances are equal exactly when their taskName values match.
 */
package app.navigation

data class GoToLoadCardInstructionFromOrderTask(override val taskName: String = "GO_TO_LOAD_CARD_INSTRUCTION_TASK") : NavTask(taskName)
