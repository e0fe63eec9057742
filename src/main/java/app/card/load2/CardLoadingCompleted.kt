/*
 * Event carrying a card load's outcome as a Result2 whose payload type is left open.
 */
package app.card.load2

import app.result.Result2

data class CardLoadingCompleted(
    val result: Result2<*>
): CardLoadEvent()
