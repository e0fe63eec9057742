package fare

import app.payment2.PurchasableTransitFare
import app.payment2.TransitFare
import app.result.Result2
import app.ticketing.validation.TripParams

/** The fares an agency sells, as the fare repository answers them. */
typealias TransitFareEntity = Result2<List<PurchasableTransitFare>>

/** One of the user's fares, with its trips, as the validation repository answers it. */
typealias TransitFareDetailEntity = Result2<TransitFare>

/** The fare to read: the validation use cases' parameters. */
typealias TransitFareRequest = TripParams
