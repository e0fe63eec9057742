package products.list

import androidx.compose.runtime.Composable
import app.payment.ui.OpusBottomSheet
import app.theme.AppTheme
import app.ui.pages.ProductListScreen
import quebec.artm.chrono.ticketing.ui.opus.products.ProductListFragment

/**
 * Compose content of the product list: [screenI] selects the list itself, the bottom sheet
 * around the list, or the themed root around the bottom sheet.
 */
class ProductListContentLambda(
    private val screenI: Int,
    private val fragment: ProductListFragment
) {

    @Composable
    fun invoke() {
        // Nesting runs theme, then bottom sheet, then list: any other value builds state 1, which
        // builds state 0.
        when (screenI) {
            0 -> ProductListScreen(fragment.viewModel)
            1 -> OpusBottomSheet(fragment.viewModel, fragment.bottomSheetState) {
                ProductListContentLambda(
                    screenI = ProductListContentLambda.INNER_STATE_ONE,
                    fragment = fragment,
                ).invoke()
            }
            else -> AppTheme {
                ProductListContentLambda(
                    screenI = ProductListContentLambda.INNER_STATE_TWO,
                    fragment = fragment,
                ).invoke()
            }
        }
    }

    companion object {
        /**
         * Shows the product list itself.
         */
        private const val INNER_STATE_ONE: Int = 0

        /**
         * Shows the bottom sheet around the product list.
         */
        private const val INNER_STATE_TWO: Int = 1
    }
}
