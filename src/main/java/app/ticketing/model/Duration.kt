package app.ticketing.model

/**
 * One of the durations a product is sold for, in the product's duration unit.
 */
data class Duration(val value: Long)
