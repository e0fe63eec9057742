/*
 * Holds an injected ChronoApi client, which fetchItinerary uses to request routes.
 */
package app.booking4

import app.api.ChronoApi
import javax.inject.Inject

class ItineraryDataSource @Inject constructor(val api: ChronoApi)
