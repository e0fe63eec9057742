package app.payment2

/**
 * Represents the fare of a transit pass one may purchase.
 */
data class PurchasableTransitFare(val id: Long, val title: String, val description: String?, val agencyCode: String, val iconUrl: String, val fare: Double, val tripQuantity: Long)
