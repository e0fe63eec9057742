package ui.ralrivio

import androidx.compose.runtime.Composable
import app.theme.AppTheme
import app.card.ui.AppUtils
import quebec.artm.chrono.ui.salepoints.detail.RalriVioDetailActivity

@Composable
fun RalriVioDetailActivity.RalriVioDetailContent() {
    AppTheme {
        // This cast throws if the activity holds any other view model type.
        val viewModel = this@RalriVioDetailContent.viewModel as RalriVioDetailViewModel
        AppUtils.RalriVioDetailScreen(viewModel)
    }
}
