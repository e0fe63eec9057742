/*
 * Handles product-list actions that receive a product id, with kind choosing single selection,
 * quantity increase, quantity decrease or an info bottom sheet. Each product change replaces the
 * matching entry in productsLiveData with a copy, and selectedProductId tracks the one selected
 * product. The quantity paths then call updateScreenState so the screen follows the list.
 */
package app.ui.pages

import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.resources.StringResources2
import app.util.replaceMatching
import products.list.ProductListViewModel
import ui.bottomsheet.BottomSheetDataModel
import ui.bottomsheet.DialogSeverity

class SelectionUpdateCallback(
    private val viewModel: ProductListViewModel,
    private val kind: Int,
) : (Long) -> Unit {

    override operator fun invoke(productId: Long) {
        when (kind) {
            // Single selection: the previously selected product, if it is still in the list, drops
            // to quantity 0 before the new one is set to 1. For example, with 5 selected, tapping
            // 7 leaves 5 at 0 and 7 at 1.
            0 -> {
                val oldId = viewModel.selectedProductId
                val oldT = viewModel.findProductById(oldId)

                val ld = viewModel.productsLiveData
                if (oldT != null) {
                    ld.value = ld.value?.replaceMatching(oldT.copy(quantity = 0)) { it.productId == oldT.productId }
                    viewModel.selectedProductId = null
                }

                // If productId is not found, selectedProductId ends null when the old product was
                // found, and is otherwise left unchanged.
                val newT = viewModel.findProductById(productId)
                if (newT != null) {
                    viewModel.selectedProductId = productId
                    ld.value = ld.value?.replaceMatching(newT.copy(quantity = 1)) { it.productId == newT.productId }
                }
                viewModel.updateScreenState()
            }

            // Increments the quantity without touching selectedProductId; for example, 2 becomes
            // 3.
            1 -> {
                val t = viewModel.findProductById(productId)
                if (t != null) {
                    val updatedT = t.copy(quantity = t.quantity + 1)
                    viewModel.productsLiveData.value =
                        viewModel.productsLiveData.value?.replaceMatching(updatedT) { it.productId == updatedT.productId }
                }
                viewModel.updateScreenState()
            }

            2 -> {
                val product = viewModel.findProductById(productId)
                if (product != null) {
                    val newQuantity = product.quantity - 1
                    val updatedProduct = product.copy(quantity = newQuantity)
                    viewModel.productsLiveData.value =
                        viewModel.productsLiveData.value?.replaceMatching(updatedProduct) { it.productId == updatedProduct.productId }

                    // Reaching zero clears the selection, whichever product was selected.
                    if (newQuantity == 0) viewModel.selectedProductId = null

                    // Unlike the other quantity paths, this runs only when the product was found.
                    viewModel.updateScreenState()
                }
            }

            else -> {
                (viewModel.analytics as AnalyticsTracker).logEvent(AnalyticsEvent.OPUS_READER_CARD_INFO_FARE)
                // The analytics event is logged even when no product matches, but the sheet is
                // shown only for a found product, using its title and description.
                val t = viewModel.findProductById(productId)
                if (t != null) {
                    val bottomSheetData = BottomSheetDataModel(
                        title = viewModel.getString2(StringResources2.card_transit_fare_info_title),
                        longMessage = t.title,
                        body = t.description,
                        action1Text = viewModel.getString2(StringResources2.generic_close),
                        severity = DialogSeverity.INFO,
                        showDismissIcon = true,
                        dismissOnBlur = true
                    )
                    viewModel.showBottomSheet(bottomSheetData)
                }
            }


        }
    }
}
