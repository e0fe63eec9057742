package app.fare

import app.payment2.PurchasableTransitFare

data class ShoppingBasKetItem(
    val purchasableTransitFare: PurchasableTransitFare,
    val quantity: Int,
    val total: Double
) {

    /**
     * Matches the default data class format; total is printed unrounded.
     */
    override fun toString(): String =
        "ShoppingBasKetItem(purchasableTransitFare=$purchasableTransitFare, quantity=$quantity, total=$total)"
}
