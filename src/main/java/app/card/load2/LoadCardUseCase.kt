/*
 * Passes the given loading operation to the repository's loadCard and returns its CardLoadResponse
 * result unchanged. NfcCardViewModel runs this after the purchase operation has been fetched
 * successfully.
 */
package app.card.load2

import app.deeplink.SuspendUseCase
import app.result.Result2
import app.ticketing.repository.NfcRepository
import app.ticketing.repository.NfcRepositoryImpl
import javax.inject.Inject
import quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse.CardLoadResponse

class LoadCardUseCase @Inject constructor(
    private val nfcRepository: NfcRepository,
) : SuspendUseCase<LoadCardParams, Result2<CardLoadResponse>>() {

    override suspend fun doExecute(params: LoadCardParams): Result2<CardLoadResponse> {
        return (nfcRepository as NfcRepositoryImpl).run {
            loadCard(params.loadingOperation)
        }
    }

}
