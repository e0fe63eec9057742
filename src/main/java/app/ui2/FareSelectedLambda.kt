/*
 * Handles a fare chosen on the read-card screen, with kind selecting the behaviour. Kind 0 logs a
 * repurchase event and launches RenewOpusSessionAction with the given Long. Any other kind looks
 * that Long up as a contract code in the view model's fare list and shows the fare's details in an
 * info bottom sheet.
 */
package app.ui2

import app.analytics.AnalyticsEvent
import ui.bottomsheet.BottomSheetDataModel
import ui.bottomsheet.DialogSeverity
import app.opus.CardTransitFareDataModel
import app.opus.ReadCardViewModel
import app.opus.RenewOpusSessionAction
import app.resources.StringResources2
import kotlinx.coroutines.launch

class FareSelectedLambda(
    private val viewModel: ReadCardViewModel,
    private val kind: Int
) : (Long) -> Unit {

    override fun invoke(p1: Long) {
        onFareSelected(p1)
    }

    fun onFareSelected(l: Long) {
        when (kind) {
            0 -> {
                viewModel.analytics.logEvent(AnalyticsEvent.OPUS_READER_CARD_CONTENT_REPURCHASE)
                // The Long (the fare's product) is passed to RenewOpusSessionAction exactly as received.
                viewModel.launch { RenewOpusSessionAction(viewModel, l).execute() }
            }
            else -> {
                viewModel.analytics.logEvent(AnalyticsEvent.OPUS_READER_CARD_CONTENT_INFO_FARE)
                // Nothing is shown if stateData holds no list or no fare has a matching
                // contractCode. With duplicate codes, the first match wins, and a missing
                // description falls back to the not_available string.
                val fareList = viewModel.stateData.value as List<CardTransitFareDataModel>?
                fareList?.find { it.contractCode == l }?.let { fare ->
                    val bottomSheet = BottomSheetDataModel(
                        title = viewModel.getString2(StringResources2.card_transit_fare_info_title),
                        subtitle = fare.title,
                        htmlContent = fare.description ?: viewModel.getString2(StringResources2.not_available),
                        primaryAction = viewModel.getString2(StringResources2.generic_close),
                        hasClose = true,
                        isCancelable = true,
                        type = DialogSeverity.INFO
                    )
                    viewModel.showBottomSheet(bottomSheet)
                }
            }
        }
    }
}
