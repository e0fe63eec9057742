package app.repository2

import app.payment2.PurchasableTransitFare
import app.result.Result2

/** The fares an agency sells (TransitFareRepositoryImpl). */
interface TransitFareRepository {
    suspend fun getTransitFares(agencyCode: String): Result2<List<PurchasableTransitFare>>
}
