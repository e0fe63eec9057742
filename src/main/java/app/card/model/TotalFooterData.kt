/*
 * One formatted total string for the basket footer, kept in a one-element list.
 */
package app.card.model

data class TotalFooterData(
    val totalAmount: String
)
