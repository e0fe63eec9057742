package app.ticketing.repository

import app.result.Result2

/**
 * The reload shop's basket: the fares chosen for the card just read, kept in memory.
 */
interface OpusBasketRepository {

    /** The basket's total in dollars. */
    fun getTotalAmount(): Result2<Double>
}
