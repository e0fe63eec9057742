/*
 * Asks the user to confirm cancelling a blocked booking. It first checks the booking state, then
 * reads four strings from the view model. It passes them, with an error icon and error type, into
 * a bottom sheet shown by the view model, then logs an analytics event. execute is suspending, so
 * it must run in a coroutine.
 */
package evsatix

import app.analytics.AnalyticsEvent
import app.meltario.ResourceState
import quebec.artm.chrono.R
import ui.bottomsheet.BottomSheetDataModel
import ui.bottomsheet.DialogSeverity
import ui.bottomsheet.ErrorType

class CancelEvsaTixAction(
    private val viewModel: TordeZaDetailViewModel,
) {

    suspend fun execute() {
        // Only a booking in BLOCKED state gets past here; a null booking also fails this check and
        // throws.
        if (viewModel.booking?.status != ResourceState.BLOCKED) {
            throw IllegalStateException("Secondary action button should not be clicked")
        }
        val title = viewModel.getString(R.string.meltario_flex_detail_cancel_request_title)
        val subTitle = viewModel.getString(R.string.meltario_flex_detail_cancel_request_subtitle)
        val primaryAction = viewModel.getString(R.string.meltario_flex_detail_cancel_request_confirm)
        val secondaryAction = viewModel.getString(R.string.meltario_flex_detail_cancel_request_cancel)
        val drawable = R.drawable.ic_warning_error
        val errorType = ErrorType.CANCEL_FLEX_BOOKING
        // Arguments go by position into BottomSheetDataModel, so the order of strings, nulls and
        // flags must match its constructor; the sheet carries ERROR severity and
        // CANCEL_FLEX_BOOKING as its error type.
        viewModel.showBottomSheet(
            BottomSheetDataModel(
                title,
                null,
                subTitle,
                null,
                null,
                primaryAction,
                null,
                secondaryAction,
                null,
                null,
                listOf(),
                null,
                false,
                true,
                false,
                true,
                DialogSeverity.ERROR,
                drawable,
                errorType
            )
        )
        // Logged after showBottomSheet returns; skipped whenever the state check above throws.
        viewModel.analytics.logEvent(AnalyticsEvent.MELTARIO_FLEX_CANCEL_REQUEST_DETAIL)
    }
}
