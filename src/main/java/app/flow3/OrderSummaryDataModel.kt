/*
 * Holds the formatted basket total and whether the order costs nothing.
 */
package app.flow3

data class OrderSummaryDataModel(
    val total: String = "",
    val isFreeFare: Boolean = false
)
