/*
 * Hands out, through an injectable use case, the NFC state flow held by the repository's
 * availability data source.
 */
package app.nfc.links

import javax.inject.Inject
import app.ticketing.repository.NfcRepository
import app.deeplink.BaseUseCase

class NfcStatusFlowProvider @Inject constructor(
    val nfcRepository: NfcRepository
) : BaseUseCase() {

    /**
     * Each call returns the same flow property from the data source; collecting that flow is left
     * to the caller.
     */
    suspend fun fetchStatusFlow() = nfcRepository.nfcAvailabilityDataSource.nfcStateFlow
}
