/*
 * Reads the current NFC card's content by delegating to the repository's getCardContent and passes
 * that Result2 back unchanged, leaving all handling of success and failure to the caller.
 */
package app.card.load2

import app.deeplink.BaseUseCase as NoInputUseCase
import app.result.Result2
import app.sort.NfcCardContent
import app.ticketing.repository.NfcRepository
import app.ticketing.repository.NfcRepositoryImpl
import javax.inject.Inject

class GetNfcCardUseCase @Inject constructor(
    private val nfcRepository: NfcRepository,
) : NoInputUseCase() {

    suspend fun readCard(): Result2<NfcCardContent> {
        return (nfcRepository as NfcRepositoryImpl).getCardContent()
    }
}
