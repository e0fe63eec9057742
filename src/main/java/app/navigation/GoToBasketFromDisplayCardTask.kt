/*
 * Opens the basket from card display; its default name is shared with
 * GoBackToReadCardFromOrderTask.
 */
package app.navigation

data class GoToBasketFromDisplayCardTask(
    override val taskName: String = "GO_TO_BASKET_TASK"
): NavTask(taskName)
