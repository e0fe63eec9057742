/*
 * Holds a card's display values (title, icon, message, colors and actions), with empty defaults so
 * a placeholder can be built before a card loads.
 */
package app.cardinfo

import chrono.artm.quebec.chronoapiclient.data.domain.Action

data class CardDataModel(
    val id: Long = 0,
    val title: String = "",
    val iconUrl: String = "",
    val message: String = "",
    val textColor: String = "",
    val bgColor: String = "",
    val bgColorSecondary: String = "",
    val actions: List<Action> = emptyList(),
)
