/*
 * Renders one lazy-list row by handing the product at index, together with four product callbacks,
 * to ProductItem.
 */
package app.ui.pages

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import products.list.ProductDataModel

@Composable
fun LazyItemScope.FareListItemRow(
    index: Int,
    items: List<ProductDataModel>,
    onFirstAction: (ProductDataModel) -> Unit,
    onSecondAction: (ProductDataModel) -> Unit,
    onThirdAction: (ProductDataModel) -> Unit,
    onFourthAction: (ProductDataModel) -> Unit
) {
    // An index outside items throws IndexOutOfBoundsException.
    ProductItem(items[index], onFirstAction, onSecondAction, onThirdAction, onFourthAction)

}
