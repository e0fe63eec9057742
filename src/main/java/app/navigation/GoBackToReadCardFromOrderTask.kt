/*
 * Go-back request from order to card reading; its default name equals
 * GoToBasketFromDisplayCardTask's, so match on type.
 */
package app.navigation

data class GoBackToReadCardFromOrderTask(
    override val taskName: String = "GO_TO_BASKET_TASK"
): NavTask(taskName)
