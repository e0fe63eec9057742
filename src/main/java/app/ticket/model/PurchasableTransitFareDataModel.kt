/*
 * Immutable value of display strings, an id and a selection flag, compared field by field.
 */
package app.ticket.model

data class PurchasableTransitFareDataModel(
    val id: Long,
    val title: String,
    val subtitle: String,
    val iconUrl: String,
    val subtitleDescription: String,
    val quantityBought: String,
    val isSelected: Boolean
)
