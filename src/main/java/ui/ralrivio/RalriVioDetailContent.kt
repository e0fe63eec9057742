/*
 * Wraps the activity's view model in the app theme and renders the outlet detail screen.
 */
package ui.ralrivio

import androidx.compose.runtime.Composable
import app.theme.AppTheme
import app.card.ui.AppUtils
import quebec.artm.chrono.ui.salepoints.detail.RalriVioDetailActivity

@Composable
fun RalriVioDetailActivity.RalriVioDetailContent() {
    AppTheme {
        val viewModel = this@RalriVioDetailContent.viewModel
        AppUtils.RalriVioDetailScreen(viewModel)
    }
}
