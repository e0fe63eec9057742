/*
 * Renders the read card UI in three nested layers, chosen by indexCase. Index 0 draws
 * ReadCardScreen by itself. Index 1 draws OpusBottomSheet with a level 0 instance as its content.
 * Any other value wraps a level 1 instance in AppTheme. For example, 2 renders theme, then bottom
 * sheet, then read screen.
 */
package app.opus

import androidx.compose.runtime.Composable
import app.db.ext.ReadCardScreen
import app.payment.ui.OpusBottomSheet
import app.theme.AppTheme
import quebec.artm.chrono.ticketing.ui.opus.readcard.ReadCardFragment

class ReadCardContentLambda(
    private val fragment: ReadCardFragment,
    private val indexCase: Int
) {

    @Composable
    fun renderContent() {
            // Each branch only creates lower fixed indices, so the recursion always ends within
            // three levels.
            when(indexCase) {
                0 -> {
                    ReadCardScreen(
                        opusViewModel = fragment.viewModel(),
                        isNfcEnabled = fragment.nfcMode
                    )
                }
                1 -> {
                    OpusBottomSheet(
                        opusViewModel = fragment.viewModel(),
                        sheetContent = fragment.sheetContent
                    ) {
                        ReadCardContentLambda(
                            fragment = fragment,
                            indexCase = 0
                        ).renderContent()
                    }
                }
                else -> {
                    AppTheme {
                        ReadCardContentLambda(
                            fragment = fragment,
                            indexCase = 1
                        ).renderContent()
                    }
                }
            }
    }
}
