/*
 * Wraps a product as a no-argument callback that, when invoked, passes that product's productId to
 * the given action.
 */
package app.ui.pages

import products.list.ProductDataModel

class ActionWithStateCallback(
    private val action: (Long) -> Unit,
    private val state: ProductDataModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> action(state.productId)
            else -> action(state.productId)
        }
    }
}
