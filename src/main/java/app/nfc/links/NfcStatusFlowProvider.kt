package app.nfc.links

import flow.FlowAdapter
import javax.inject.Inject
import app.ticketing.repository.NfcRepository
import usecase.BaseProvider

class NfcStatusFlowProvider @Inject constructor(
    val nfcRepository: NfcRepository
) : BaseProvider() {

    /**
     * Each call wraps the same handler stateFlow in a new FlowAdapter.
     */
    suspend fun fetchStatusFlow() = FlowAdapter(nfcRepository.nfcHandler.stateFlow)
}
