/*
 * Refreshes trip state every 60 seconds until the coroutine is cancelled.
 */
package app.tickets

import kotlinx.coroutines.delay

suspend fun TicketViewModel.ticketPolling() {
    while (true) {
        delay(60000L)
        updateTripState()
    }
}
