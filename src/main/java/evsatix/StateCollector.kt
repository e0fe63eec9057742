/*
 * Turns flow emissions into TordeZaDetailViewModel updates, so one collector class can serve
 * several flows. The kind given at construction picks which branch runs, and any kind other than 0
 * or 1 takes the connection-state branch. Each value is cast to the type its branch expects, so a
 * value of another type throws a ClassCastException.
 */
package evsatix

import app.meltario.EvsaTix
import app.repository.ConnectionState
import app.repository.LockActionState
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.ui.events.TripFinished
import app.ui.events.VehicleUnlocked
import kotlinx.coroutines.flow.FlowCollector

// kind 0: lock action results, 1: booking updates, otherwise: connection state
class StateCollector(
    private val viewModel: TordeZaDetailViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                when (val result = value as Result2<*>) {
                    is Success -> {
                        // Each lock action state maps to one view-model effect, and states without
                        // a branch are ignored.
                        when (result.value as LockActionState) {
                            LockActionState.ACTION_IN_PROGRESS -> {
                                viewModel.primaryActionInProgress.value = true
                                viewModel.updateUiState()
                            }
                            LockActionState.LOCK_ACTION_SUCCESS ->
                                viewModel.navigationEvents.value = TripFinished()
                            LockActionState.UNLOCK_ACTION_SUCCESS ->
                                viewModel.navigationEvents.value = VehicleUnlocked()
                            // NO_ACTION clears the busy flag, while the success states only
                            // navigate.
                            LockActionState.NO_ACTION -> viewModel.primaryActionInProgress.value = false
                            else -> {}
                        }
                    }
                    is Failure -> viewModel.showUnlockError()
                }
            }
            1 -> viewModel.updateBooking(value as EvsaTix)
            else -> {
                val connectionState = value as ConnectionState
                // For example, IS_CONNECTING sets the busy flag to true, and any other state sets
                // it to false.
                viewModel.primaryActionInProgress.value = connectionState == ConnectionState.IS_CONNECTING
            }
        }
    }
}
