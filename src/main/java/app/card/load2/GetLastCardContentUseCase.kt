/*
 * Returns the NFC card content held by the repository's in-memory data source as Success. If that
 * data source holds no content, it returns Failure with an IllegalStateException.
 */
package app.card.load2

import app.deeplink.BaseUseCase
import app.result.Result2
import app.sort.NfcCardContent
import app.ticketing.repository.NfcRepository
import app.ticketing.repository.NfcRepositoryImpl
import javax.inject.Inject
import app.result.Failure
import app.result.Success

class GetLastCardContentUseCase @Inject constructor(
    private val nfcRepository: NfcRepository,
) : BaseUseCase() {

    suspend fun getCardContent(): Result2<NfcCardContent> {
        return (nfcRepository as NfcRepositoryImpl).inMemoryNfcDataSource.repository?.let {
            Success(it)
        } ?: Failure(IllegalStateException("This should not be call with a different card"))
    }
}
