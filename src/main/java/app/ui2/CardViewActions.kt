/*
 * When invoked as a no-argument callback, runs one of four card-screen actions picked by kind.
 * These are: go back to the read-card instructions, load the card state for a purchase, or open a
 * profile or a status info bottom sheet built from the current dialog data. Every action works
 * through the shared ReadCardViewModel.
 */
package app.ui2

import app.analytics.AnalyticsEvent
import app.opus.CardDataModel
import app.opus.LoadCardStateAction
import app.opus.ReadCardViewModel
import app.opus.profileInfoSheet
import app.opus.statusInfoSheet
import kotlinx.coroutines.launch

class CardViewActions(
    private val viewModel: ReadCardViewModel,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        dispatch()
    }

    fun dispatch() {
        when (kind) {
            0 -> viewModel.navigationEvents.setValue(app.navigation.GoBackToReadCardInstructionFromDisplayCardTask())
            1 -> {
                viewModel.analytics.logEvent(AnalyticsEvent.OPUS_READER_CARD_CONTENT_PURCHASE)
                // Loading runs in a coroutine launched on the view model, so dispatch returns
                // before it finishes.
                viewModel.launch { LoadCardStateAction(viewModel).execute() }
            }
            2 -> {
                viewModel.analytics.logEvent(AnalyticsEvent.OPUS_READER_CARD_CONTENT_INFO_MODE)
                // A null dialogData passes null profile fields, and the sheet is still shown.
                val dialogData = viewModel.dialogData.value as CardDataModel?
                val bottomSheet = profileInfoSheet(
                    viewModel.getApplication(),
                    dialogData?.profile,
                    dialogData?.profileLabel
                )
                viewModel.showBottomSheet(bottomSheet)
            }
            else -> {
                // Every kind other than 0, 1 or 2 lands here, including negative values.
                viewModel.analytics.logEvent(AnalyticsEvent.OPUS_READER_CARD_CONTENT_INFO_STATUS)
                val dialogData = viewModel.dialogData.value as CardDataModel?
                val bottomSheet = statusInfoSheet(
                    viewModel.getApplication(),
                    dialogData?.status,
                    dialogData?.statusText
                )
                viewModel.showBottomSheet(bottomSheet)
            }
        }
    }
}
