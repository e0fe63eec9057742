/*
 * Opens the basket from the product list; it holds only its name.
 */
package app.navigation

data class GoToBasketFromProductListTask(
    override val taskName: String = "GO_TO_BASKET_TASK_FROM_PRODUCT_LIST"
): NavTask(taskName)
