package quebec.artm.chrono.ticketing.ui.opus.basket

import opus.basket.PurchasableOpusFareDataModel

/** What the basket's content asks of its screen (OpusBasketFragment's listener). */
sealed interface BasketAction

/** The main button: pay. */
object DefaultValue : BasketAction

/** One more unit of the fare of product [mediaId]. */
data class AddMediaItem(val mediaId: Long) : BasketAction

/** One unit less of [mediaItem], one of the [order]'s fares. */
data class RemoveItem(val mediaItem: PurchasableOpusFareDataModel, val order: List<PurchasableOpusFareDataModel>) : BasketAction

/** Another product: back to the product list. */
object ProductClickAction : BasketAction

typealias BasketListener = (BasketAction) -> Unit

/** Where the basket leads: paying, or the product list. */
enum class AppRouteId { OPUS_PAYMENT_EXTERNAL, OPUS_PRODUCT_LIST }
