/*
 * Loads NFC card data in two repository steps. It reads the card memory content, then on success
 * passes it to getFareOffer and returns that result. A failure is rewrapped with its throwable.
 */
package ticketing.nfc.domain

import app.deeplink.BaseUseCase
import app.result.Failure as ErrorResult
import app.result.Result2
import app.result.Success as SuccessResult
import app.ticketing.repository.NfcRepository
import app.ticketing.repository.NfcRepositoryImpl
import javax.inject.Inject

class NfcCardUseCase @Inject constructor(
    private val nfcRepository: NfcRepository
) : BaseUseCase() {

    suspend fun loadNfcCard(): Result2<*> {
        // Only works when the repository is NfcRepositoryImpl, because getMemoryContent is reached
        // through this cast.
        val result = (nfcRepository as NfcRepositoryImpl).getMemoryContent()
        return when (result) {
            is SuccessResult -> nfcRepository.getFareOffer(result.data )
            is ErrorResult -> ErrorResult(result.throwable)
        }
    }
}
