/*
 * Carries a fare and the signed quantity change that UpdateBasketQuantityUseCase applies to it.
 */
package shoppingbasket.usecase

import app.payment2.PurchasableTransitFare

data class Params(
    val purchasable: PurchasableTransitFare,
    val quantity: Int
)
