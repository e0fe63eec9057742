/*
 * Navigation task that carries a required level plus option ids, which are empty when omitted.
 */
package app.navigation

data class GoToFilterListFromReadCardTask(
    override val taskName: String = "GO_TO_FILTER_LIST_FROM_READ_CARD_TASK",
    val level: Int,
    val optionIds: List<Int> = listOf()
) : NavTask(taskName)
