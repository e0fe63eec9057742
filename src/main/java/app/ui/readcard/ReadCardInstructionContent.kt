/*
 * Draws nested layers chosen by index. Any index other than 0 or 1 wraps layer 1 in AppTheme,
 * layer 1 wraps layer 0 in the bottom sheet, and layer 0 shows PriceFormatter's content. So index
 * 2 renders theme, then sheet, then content.
 */
package app.ui.readcard

import androidx.compose.runtime.Composable
import app.theme.AppTheme
import components.OpusBottomSheet
import formatting.PriceFormatter
import quebec.artm.chrono.ticketing.ui.opus.readcardinstruction.ReadCardInstructionFragment

class ReadCardInstructionContent(private val fragment: ReadCardInstructionFragment, private val index : Int) {
    @Composable
    fun renderContent() {
        when(index) {
            0 -> PriceFormatter.Content(fragment.viewModel())
            1 -> OpusBottomSheet(fragment.viewModel(), fragment.sheetConfig) { ReadCardInstructionContent(fragment,0).renderContent() }
            else -> AppTheme { ReadCardInstructionContent(fragment,1).renderContent() }
        }
    }
}
