package app.ticketing.basket

import app.ticketing.model.Product

/**
 * How many of a product one order may hold: what is still available, capped by the product's
 * own maximum of units when it has one; at least 1.
 */
fun maxPurchasableQuantity(product: Product, availableQuantity: Long): Long =
    minOf(availableQuantity, product.unitMax ?: availableQuantity).coerceAtLeast(1L)
