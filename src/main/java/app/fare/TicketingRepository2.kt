/*
 * Holds the injected transit fare API that the fare classes call.
 */
package app.fare

import ns.TransitFareApi
import javax.inject.Inject

class TicketingRepository2 @Inject constructor(
    val ticketingApi: TransitFareApi
)
