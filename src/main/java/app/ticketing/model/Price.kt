package app.ticketing.model

/**
 * One of a product's prices, in cents.
 */
data class Price(val amount: Long)
