/*
 * Stores the given card as the in-memory data source's navigator, where GetLastReadCardUseCase
 * reads it back, and always returns Success(Unit). A later call replaces the card stored earlier.
 */
package app.card.load2

import app.deeplink.SuspendUseCase
import app.result.Result2
import app.ticketing.repository.NfcRepository
import app.ticketing.repository.NfcRepositoryImpl
import javax.inject.Inject
import app.result.Success

class SetCardUseCase @Inject constructor(
    private val nfcRepository: NfcRepository
): SuspendUseCase<CardParams, Result2<Unit>>() {

    override suspend fun doExecute(params: CardParams): Result2<Unit> {
        (nfcRepository as NfcRepositoryImpl).inMemoryNfcDataSource.apply {
            navigator = params.card
        }
        return Success(Unit)
    }

}
