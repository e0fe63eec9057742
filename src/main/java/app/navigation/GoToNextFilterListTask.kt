/*
 * Navigation task that requires both a level and option ids, with only taskName defaulted.
 */
package app.navigation

data class GoToNextFilterListTask(override val taskName: String = "GO_TO_NEXT_FILTER_LIST", val level: Int, val optionIds: List<Int>) : NavTask(taskName)
