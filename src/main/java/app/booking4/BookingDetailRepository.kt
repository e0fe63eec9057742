/*
 * Holds an injected ChronoApi client so other code can reach it through dependency injection.
 */
package app.booking4

import app.api.ChronoApi
import javax.inject.Inject

class BookingDetailRepository @Inject constructor(
    val api: ChronoApi
)
