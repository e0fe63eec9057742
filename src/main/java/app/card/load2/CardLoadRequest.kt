package app.card.load2

/**
 * A card read; with forceRefresh, a failed read falls back to the contents read last.
 */
data class CardLoadRequest(val forceRefresh: Boolean)
