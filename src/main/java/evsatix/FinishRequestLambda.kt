/*
 * Chooses the next step when the user asks to finish, checking the cases in order. An unlinked
 * account navigates to Empty and tracks a connect event. A BLOCKED booking emits Idle. An IN_USE
 * booking shows a cancelable confirm sheet tagged FINISH_FLEX_BOOKING. Any other case finishes at
 * once, including a null booking, whose null status matches neither state.
 */
package evsatix

import app.meltario.ResourceState
import app.ui.events.Idle
import app.ui.events.Empty
import quebec.artm.chrono.R
import ui.bottomsheet.BottomSheetDataModel
import ui.bottomsheet.ErrorType

internal suspend fun TordeZaDetailViewModel.finishRequest() {
    when {
        !meltarioDataProvider.isLinked() -> {
            navigationEvents.value = Empty.INSTANCE
            analytics.trackMeltarioConnect()
        }
        booking?.status == ResourceState.BLOCKED -> {
            // A reserved car is unlocked by its plate: the plate-number sheet is asked (Idle).
            navigationEvents.value = Idle.INSTANCE
        }
        // This path only asks for confirmation. finishBooking is not called here.
        booking?.status == ResourceState.IN_USE -> {
            showBottomSheet(
                BottomSheetDataModel(
                    title = getString(R.string.meltario_flex_detail_finish_request_title),
                    subtitle = getString(R.string.meltario_flex_detail_finish_request_subtitle),
                    primaryAction = getString(R.string.meltario_flex_detail_finish_request_confirm),
                    secondaryAction = getString(R.string.meltario_flex_detail_finish_request_cancel),
                    isCancelable = true,
                    image = R.drawable.ic_warning_error,
                    id = ErrorType.FINISH_FLEX_BOOKING,
                )
            )
        }
        else -> finishBooking()
    }
}
