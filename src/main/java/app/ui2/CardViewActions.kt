package app.ui2

import app.analytics.AnalyticsService
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.opus.CardDataModel
import app.opus.PurchaseCoroutine
import app.opus.ReadCardViewModel
import app.payment.ui.PaymentComposables

class CardViewActions(
    private val viewModel: ReadCardViewModel,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        dispatch()
    }

    fun dispatch() {
        // Kind 0 goes back to the read-card instructions, 1 starts a purchase, 2 shows profile
        // info, any other value shows status info.
        when (kind) {
            0 -> viewModel.navigationEvents.setValue(app.navigation.GoBackToReadCardInstructionFromDisplayCardTask(0))
            1 -> {
                // These casts throw ClassCastException if analytics or its tracker is another
                // implementation.
                val analytics = viewModel.analytics as AnalyticsService
                (analytics.tracker as AnalyticsTracker).logEvent(AnalyticsEvent.OPUS_READER_CARD_CONTENT_PURCHASE)
                PaymentComposables.launch(viewModel, null, null, PurchaseCoroutine(viewModel, null), 3)
            }
            2 -> {
                val analytics = viewModel.analytics as AnalyticsService
                (analytics.tracker as AnalyticsTracker).logEvent(AnalyticsEvent.OPUS_READER_CARD_CONTENT_INFO_MODE)
                // When dialogData holds nothing, the sheet receives null profile and label.
                val dialogData = viewModel.dialogData.value as CardDataModel?
                val bottomSheet = PaymentComposables.profileInfoSheet(
                    viewModel.getApplication(),
                    dialogData?.profile,
                    dialogData?.profileLabel
                )
                viewModel.showBottomSheet(bottomSheet)
            }
            else -> {
                val analytics = viewModel.analytics as AnalyticsService
                (analytics.tracker as AnalyticsTracker).logEvent(AnalyticsEvent.OPUS_READER_CARD_CONTENT_INFO_STATUS)
                // Same null handling as the profile sheet, with status and statusText.
                val dialogData = viewModel.dialogData.value as CardDataModel?
                val bottomSheet = PaymentComposables.statusInfoSheet(
                    viewModel.getApplication(),
                    dialogData?.status,
                    dialogData?.statusText
                )
                viewModel.showBottomSheet(bottomSheet)
            }
        }
    }
}
