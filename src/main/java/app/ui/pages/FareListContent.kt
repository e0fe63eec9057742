/*
 * Composable that passes its product list, six action callbacks, screen state and enabled flag to
 * ProductListContent without changing any of them.
 */
package app.ui.pages

import androidx.compose.runtime.Composable
import products.list.ProductDataModel
import products.list.ProductListScreenState

@Composable
fun FareListContent(
    items: List<ProductDataModel>,
    onFirstAction: (ProductDataModel) -> Unit,
    onSecondAction: (ProductDataModel) -> Unit,
    onThirdAction: (ProductDataModel) -> Unit,
    onFourthAction: () -> Unit,
    onFifthAction: () -> Unit,
    onSixthAction: (ProductDataModel) -> Unit,
    viewModel: ProductListScreenState,
    enabled: Boolean
) {

    // The arguments are positional, so callbacks that share a type must stay in exactly this
    // order.
    ProductListContent(
        items,
        onFirstAction,
        onSecondAction,
        onThirdAction,
        onFourthAction,
        onFifthAction,
        onSixthAction,
        viewModel,
        enabled
    )
}
