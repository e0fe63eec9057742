package app.card.load2

import app.deeplink.SuspendUseCase
import app.result.Result2
import app.ticketing.model.PendingLoadingOperation
import app.ticketing.repository.NfcRepository
import app.ticketing.repository.NfcRepositoryImpl
import javax.inject.Inject

class LoadCardUseCase @Inject constructor(
    private val nfcRepository: NfcRepository,
) : SuspendUseCase<LoadCardParams, PendingLoadingOperation>() {

    /**
     * Passes the repository result through unchanged; requires NfcRepositoryImpl, otherwise the
     * cast throws.
     */
    override suspend fun doExecute(params: LoadCardParams): Result2<PendingLoadingOperation> {
        return (nfcRepository as NfcRepositoryImpl).run {
            loadCard(params.loadingOperation)
        }
    }

}
