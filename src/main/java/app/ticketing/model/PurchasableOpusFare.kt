/*
 * Describes a fare chosen for purchase: product, tariff, quantity, total, unit pricing, optional
 * route, zones and start date.
 */
package app.ticketing.model

import quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse.Tariff

data class PurchasableOpusFare(
    val name: String?,
    val tariff: Tariff,
    val productId: Long,
    val quantity: Int,
    val total: Long,
    val unitPrice: Long,
    val unitQuantity: Long,
    val origin: Int?,
    val destination: Int?,
    val zones: Int?,
    val startDate: Long?,
    @Transient val maxAvailableQuantity: Long,
    @Transient val maxPurchasableQuantity: Long,
    @Transient val priceList: List<Price>
)
