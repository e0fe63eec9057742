package app.ui.readcard

import kotlinx.coroutines.flow.FlowCollector
import quebec.artm.chrono.ticketing.data.datasource.NetworkConnectivityStatus
import quebec.artm.chrono.ticketing.data.datasource.opus.NFCState

internal class ReadCardStateCollector(
    private val viewModel: NfcStatusViewModel,
    private val sourceIndex: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // sourceIndex decides how a value is cast: 0 is the beta flag, 1 is connectivity, and
        // anything else is NFC state. A mismatched or null value at 1 or 2 throws on the cast.
        when (sourceIndex) {
            // A null flag is skipped. If uiState has no value yet, copy is not called and null is
            // set.
            0 -> (value as Boolean?)?.let { bool ->
                viewModel.uiState.value = viewModel.uiState.value?.let { ReadInstructionData.copy(it, bool, false, 2) }
            }
            1 -> {
                viewModel.networkStatus = value as NetworkConnectivityStatus
                viewModel.evaluateNfcState()
            }
            else -> {
                viewModel.nfcState = value as NFCState
                viewModel.evaluateNfcState()
            }
        }
    }
}
