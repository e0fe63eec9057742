/*
 * Handles a tap on a filter option by its id, and the type fixed at construction decides what
 * happens. Type ZONE launches SelectFilterOptionCoroutine on the view model. Any other type logs
 * the info-zone analytics event and shows an info bottom sheet for the option whose id matches.
 */
package nu

import quebec.artm.chrono.R

import filters.FilterDataModel
import filters.OpusFilterViewModel
import filters.SelectFilterOptionCoroutine

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker as AppAnalyticsTracker

import analytics.AnalyticsTracker

import ui.bottomsheet.BottomSheetDataModel
import ui.bottomsheet.DialogSeverity
import kotlinx.coroutines.launch

internal class ItemActionHandler(
    private val screen: OpusFilterViewModel,
    private val type: Int,
) : (Int) -> Unit {

    override fun invoke(itemId: Int) {
        when (type) {
            ZONE -> screen.launch(block = SelectFilterOptionCoroutine(screen, itemId, null))
            else -> {
                // These casts throw if analytics or its tracker is of another type.
                val analytics = screen.analytics as AnalyticsTracker
                (analytics.tracker as AppAnalyticsTracker).logEvent(AnalyticsEvent.OPUS_READER_CARD_FILTER_INFO_ZONE)
                // A null filter value or no matching id shows nothing, even though the event was
                // already logged; a null detail falls back to the not_available text.
                val infoItem = (screen.filters.value as FilterDataModel?)?.options?.firstOrNull { it.id == itemId }
                infoItem?.let {
                    screen.showBottomSheet(
                        BottomSheetDataModel(
                            title = screen.getString(R.string.product_info_title),
                            header = it.image,
                            description = it.title,
                            html = it.detail ?: screen.getString(R.string.not_available),
                            buttonText = screen.getString(R.string.generic_close),
                            severity = DialogSeverity.INFO,
                            withCloseButton = true,
                            canCancel = true
                        )
                    )
                }
            }
        }
    }

    companion object {
        const val ZONE = 0
    }

}
