package evsatix

import app.meltario.ResourceState
import app.payment.ui.PaymentComposables
import app.ui.events.Empty
import quebec.artm.chrono.R
import ui.bottomsheet.BottomSheetDataModel
import ui.bottomsheet.ErrorType

internal suspend fun TordeZaDetailViewModel.finishRequest() {
    // Branch order matters: an unlinked account is handled first, whatever the booking state.
    when {
        !meltarioDataProvider.isLinked() -> {
            navigationEvents.value = Empty
            analytics.trackMeltarioConnect()
        }
        // A null booking gives a null status, matching neither state, so it reaches finishBooking.
        booking?.status == ResourceState.BLOCKED -> {
            // Started as a separate coroutine, so finishRequest returns without waiting for it.
            PaymentComposables.startCoroutine(this, FetchMarkerLocationLambda(this))
        }
        booking?.status == ResourceState.IN_USE -> {
            // An in-use booking needs confirmation first; the sheet is tagged FINISH_FLEX_BOOKING.
            showBottomSheet(
                BottomSheetDataModel(
                    title = getString(R.string.meltario_flex_detail_finish_request_title),
                    subtitle = getString(R.string.meltario_flex_detail_finish_request_subtitle),
                    primaryActionLabel = getString(R.string.meltario_flex_detail_finish_request_confirm),
                    secondaryActionLabel = getString(R.string.meltario_flex_detail_finish_request_cancel),
                    isCancelable = true,
                    icon = R.drawable.ic_warning_error,
                    errorType = ErrorType.FINISH_FLEX_BOOKING,
                )
            )
        }
        else -> finishBooking()
    }
}
