/*
 * Navigation task whose option ids are optional and become an empty list when omitted.
 */
package app.navigation

data class GoToProductListFromReadCardTask(override val taskName: String = "GO_BACK_TO_READ_CARD_INSTRUCTION_FROM_ORDER_TASK", val optionIds: List<Int> = listOf()) : NavTask(taskName)
