/*
 * Describes one product: identifiers, optional text, a Tariff, optional dates, codes and unit
 * limits, and non-null duration, price and option lists.
 */
package app.ticketing.model

import quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse.Tariff

/**
 * Among the numeric fields, only productId, availableQuantity and unitPrice are non-null; every
 * other number may be null.
 */
data class Product(
    val productId: Long,
    val contractCode: Long?,
    val name: String?,
    val shortDescription: String?,
    val tariff: Tariff,
    val description: String?,
    val operator: Int?,
    val durationUnit: Long?,
    val durationType: Long?,
    val contractType: Long?,
    val family: Long?,
    val durationList: List<Duration>,
    val priceList: List<Price>,
    val endDate: Long?,
    val startDate: Long?,
    val transferTime: Long?,
    val unitName: String?,
    val unitQuantity: Long?,
    val unitMax: Long?,
    val availableQuantity: Long,
    val unitPrice: Long,
    val origin: Int?,
    val destination: Int?,
    val zones: Int?,
    val filterOptions: List<Option>
)
