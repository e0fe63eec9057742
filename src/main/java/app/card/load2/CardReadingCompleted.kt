/*
 * Event carrying a card read's outcome as a Result2 of any payload type.
 */
package app.card.load2

import app.result.Result2

data class CardReadingCompleted(
    val result: Result2<*>
): CardLoadEvent()
