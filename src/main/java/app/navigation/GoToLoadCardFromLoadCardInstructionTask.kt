/*
 * Navigation task whose only state is a default name handed to the NavTask constructor.
 */
package app.navigation

data class GoToLoadCardFromLoadCardInstructionTask(override val taskName: String = "GO_TO_LOAD_CARD_TASK") : NavTask(taskName)
