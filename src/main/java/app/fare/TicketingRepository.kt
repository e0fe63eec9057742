/*
 * Holds the injected TransitFareApi that the fare loaders call.
 */
package app.fare

import javax.inject.Inject
import ns.TransitFareApi

class TicketingRepository @Inject constructor(val ticketingApi: TransitFareApi)
