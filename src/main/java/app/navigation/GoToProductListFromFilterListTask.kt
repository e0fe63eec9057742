/*
 * Navigation task carrying required option ids, so callers can rely on the default name.
 */
package app.navigation

data class GoToProductListFromFilterListTask(override val taskName: String = "GO_TO_PRODUCT_LIST_FROM_FILTER_LIS_TASK", val optionIds: List<Int>) : NavTask(taskName)
