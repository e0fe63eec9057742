package app.ticketing.model

/**
 * A card as its contents were decoded; SpirtechCard is the only kind.
 */
sealed class CardBase
