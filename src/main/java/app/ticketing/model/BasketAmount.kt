package app.ticketing.model

/** The basket's total, in dollars. */
data class BasketAmount(val amount: Double)
