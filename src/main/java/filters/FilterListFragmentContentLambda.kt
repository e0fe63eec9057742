/*
 * Composable content chosen by id. Id 0 draws FilterScreen with the fragment's view model, id 1
 * wraps that in FilterListScaffold, and any other id wraps id 1 in AppTheme. For example, id 2
 * renders the theme, then the scaffold, then the screen.
 */
package filters

import androidx.compose.runtime.Composable
import app.theme.AppTheme
import filterui.FilterScreen
import quebec.artm.chrono.ticketing.ui.opus.filters.FilterListFragment
import ui.FilterListScaffold

class FilterListFragmentContentLambda(
    val fragment: FilterListFragment,
    val id: Int
) {
    @Composable
    operator fun invoke() {
        return when (id) { 
            0 -> FilterScreen(fragment.viewModel, FilterListFragmentLambda(fragment, 1))
            1 -> FilterListScaffold(fragment.viewModel, fragment.screenState) {
                FilterListFragmentContentLambda(fragment, 0)()
            }
            else -> {
                AppTheme {
                    FilterListFragmentContentLambda(fragment, 1)()
                }
            }
        }
    }
}
