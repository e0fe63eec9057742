package app.fare

import app.payment2.PurchasableTransitFare
import javax.inject.Inject
import javax.inject.Singleton

/** The purchasable fares last fetched, by agency code. */
@Singleton
class TransitFareMemoryDataSource @Inject constructor() {
    val faresByAgency: MutableMap<String, List<PurchasableTransitFare>> = mutableMapOf()
}
