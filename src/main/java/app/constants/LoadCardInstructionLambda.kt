/*
 * Supplies the Compose content for the load-card instruction fragment: the instruction screen
 * inside a themed top-bar scaffold, both driven by the fragment's view model.
 */
package app.constants

import androidx.compose.runtime.Composable
import app.card.ui.LoadCardInstructionScreen
import app.payment.ui.OpusTopAppBarScaffold
import app.theme.AppTheme
import quebec.artm.chrono.ticketing.ui.opus.loadcardinstruction.LoadCardInstructionFragment

class LoadCardInstructionLambda(private val fragment: LoadCardInstructionFragment) {
    @Composable
    operator fun invoke() {
        AppTheme {
            // Top bar scaffold around the instruction screen
            OpusTopAppBarScaffold(fragment.viewModel, fragment.topBarConfig) {
                LoadCardInstructionScreen(fragment.viewModel)
            }
        }
    }
}
