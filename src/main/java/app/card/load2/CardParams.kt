/*
 * Wraps one CardInfo as a parameter, with a shorter toString label.
 */
package app.card.load2

import app.ticketing.model.CardInfo

data class CardParams(
    val card: CardInfo
) {
    override fun toString(): String = "Params(card=$card)"
}
