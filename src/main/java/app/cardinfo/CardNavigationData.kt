/*
 * Data passed when navigating to card info for a given card id.
 */
package app.cardinfo

data class CardNavigationData(
    val navigationType: String = "CardInfo",
    val cardId: Long,
)
