/*
 * When invoked, passes a fare's contract code (kind 0) or its product id (other kinds) to a
 * callback, and skips the call if that value is null.
 */
package app.ui2

import app.opus.CardTransitFareDataModel

class ProductIdNotifier(
    private val card: CardTransitFareDataModel,
    private val callback: (Long) -> Unit,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        notifyCallback()
    }

    fun notifyCallback() {
        when (kind) {
            0 -> card.contractCode?.let { callback(it) }
            else -> card.productId?.let { callback(it) }
        }
    }
}
