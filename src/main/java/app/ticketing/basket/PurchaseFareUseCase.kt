/*
 * Puts one fare from the last NFC product offer into the basket. It finds the product by
 * params.productId, prices it for params.quantity, builds a PurchasableOpusFare and passes it to
 * clearAndAdd. A failed offer lookup is forwarded with its throwable, and a missing product gives
 * an IllegalStateException failure.
 */
package app.ticketing.basket

import app.deeplink.SuspendUseCase
import app.result.Failure as ErrorResult
import app.result.Result2
import app.result.Success as SuccessResult
import app.ticketing.model.PurchasableOpusFare
import app.ticketing.repository.NfcRepository
import app.ticketing.repository.OpusBasketRepository
import app.ticketing.repository.OpusBasketRepositoryImpl
import javax.inject.Inject
import app.ticketing.basket.Params as PurchaseFareParams

class PurchaseFareUseCase @Inject constructor(
    private val nfcRepository: NfcRepository,
    private val opusBasketRepository: OpusBasketRepository,
) : SuspendUseCase<PurchaseFareParams, Result2<Unit>>() {
    override suspend fun doExecute(params: PurchaseFareParams) = purchaseFare(params)

    suspend fun purchaseFare(params: PurchaseFareParams) : Result2<Unit> {
        return when (val result = nfcRepository.getLastProductOffer()) {
            is SuccessResult -> {
                // The elvis return leaves early, so the basket is untouched when no product id
                // matches.
                val product = result.data.products.firstOrNull { it.productId == params.productId }
                    ?: return ErrorResult(IllegalStateException("This product cannot be retrieved"))
                val quantity = params.quantity
                // Indexed by quantity minus one: quantity 2 takes priceList[1]. With two entries,
                // quantity 3 falls back to unitPrice * 3.
                val price = product.priceList.getOrNull(quantity - 1)?.amount ?: (product.unitPrice * quantity)
                val unitQuantity = product.unitQuantity ?: 1L
                // The basket update runs before the success is returned, and the success ignores
                // clearAndAdd's outcome.
                SuccessResult(Unit).also {
                    val maxQuantity = maxPurchasableQuantity(product, product.availableQuantity)
                    val purchasableOpusFare = PurchasableOpusFare(
                        name = product.name,
                        tariff = product.tariff,
                        productId = product.productId,
                        quantity = quantity,
                        total = price,
                        unitPrice = product.unitPrice,
                        unitQuantity = unitQuantity,
                        origin = product.origin,
                        destination = product.destination,
                        zones = product.zones,
                        startDate = product.startDate,
                        maxAvailableQuantity = product.availableQuantity,
                        priceList = product.priceList,
                        maxPurchasableQuantity = maxQuantity)
                    // Clears the basket and adds the fare unless a fare with the same product id is already there
                    (opusBasketRepository as OpusBasketRepositoryImpl).clearAndAdd(purchasableOpusFare)
                }
            }
            is ErrorResult -> {
                println("result $result")
                ErrorResult(result.throwable)
            }
        }
    }
}
