/*
 * Carries the fare and the quantity change for ChangeQuantityUseCase; toString labels it Params.
 */
package app.ticketing.basket

import app.ticketing.model.PurchasableOpusFare

data class FareDeltaParams(val purchasableOpusFare: PurchasableOpusFare, val delta: Int) {
    override fun toString() = "Params(purchasableOpusFare=$purchasableOpusFare, delta=$delta)"
}
