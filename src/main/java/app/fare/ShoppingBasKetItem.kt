package app.fare

import app.payment2.PurchasableTransitFare

data class ShoppingBasketItem(
    val fare: PurchasableTransitFare,
    val quantity: Int,
    val total: Double
) {

    /** The fare, under the name the fare list reads it by. */
    val transitFare: PurchasableTransitFare get() = fare

    /**
     * Matches the default data class format; total is printed unrounded.
     */
    override fun toString(): String =
        "ShoppingBasketItem(fare=$fare, quantity=$quantity, total=$total)"
}
