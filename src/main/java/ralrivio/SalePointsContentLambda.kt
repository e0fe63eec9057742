/*
 * Builds the sale points Compose content from the fragment's view model, choosing the variant by
 * an integer kind.
 */
package ralrivio

import androidx.compose.runtime.Composable
import app.theme.AppTheme
import quebec.artm.chrono.ui.salepoints.list.SalePointsFragment
import ralrivio.content.RalriVioContent

class SalePointsContentLambda(private val fragment: SalePointsFragment, private val kind: Int) {

    @Composable
    fun content() = when (kind) {
        0 -> RalriVioContent(fragment.salePointsViewModel.salePointsState, onCancelAddress = { fragment.salePointsViewModel.cancelAddressSearch() })
        else -> AppTheme {
            SalePointsContentLambda(fragment, 0).content()
        }
    }
}
