/*
 * Navigation task carrying a required showTutorial flag beside its default name.
 */
package app.navigation

data class GoToReadCardInstructionFromTutorialTask(override val taskName: String = "GO_TO_READ_CARD_INSTRUCTION_FROM_TUTORIAL_TASK", val showTutorial: Boolean) : NavTask(taskName)
