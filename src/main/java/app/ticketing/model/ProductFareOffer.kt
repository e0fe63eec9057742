/*
 * Groups filters, products and warnings, each an empty list by default, and hands the warnings to
 * WarningHolder.
 */
package app.ticketing.model

import quebec.artm.chrono.ticketing.data.helpers.Warning

data class ProductFareOffer(
    val filters: List<Filter> = emptyList(),
    val products: List<Product> = emptyList(),
    override val warnings: List<Warning> = emptyList()
) : WarningHolder(warnings)
