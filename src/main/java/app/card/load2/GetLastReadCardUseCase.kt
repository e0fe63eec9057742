/*
 * Returns the card held as the in-memory data source's navigator, which SetCardUseCase stores, as
 * Success. If no card has been stored yet, it returns Failure with an IllegalStateException.
 */
package app.card.load2

import app.deeplink.BaseUseCase
import app.result.Result2
import app.ticketing.model.CardInfo
import app.ticketing.repository.NfcRepository
import app.ticketing.repository.NfcRepositoryImpl
import javax.inject.Inject
import app.result.Failure
import app.result.Success

class GetLastReadCardUseCase @Inject constructor(
    private val nfcRepository: NfcRepository,
) : BaseUseCase() {

    suspend fun getLastReadCard(): Result2<CardInfo> {
        return (nfcRepository as NfcRepositoryImpl).inMemoryNfcDataSource.navigator?.let {
            Success(it)
        } ?: Failure(IllegalStateException("Card should not be null if calling for last read card"))
    }
}
