/*
 * Decodes raw NFC card content into a CardBase by wrapping its content in CardContents and
 * converting that with toCardModel, then returns the model as Success. Any Exception thrown while
 * decoding is logged with the card content through the API data source's logger. It is then
 * reported as Failure holding NfcUnknownException, so callers receive a Result2 instead of the
 * exception.
 */
package app.card.load2

import app.card.ui.toCardModel
import app.deeplink.SuspendUseCase
import app.logging.ChronoLogEvent
import app.result.Result2
import app.ticketing.model.CardBase
import app.ticketing.repository.NfcRepository
import app.ticketing.repository.NfcRepositoryImpl
import app.card.ui.CardContents
import kotlinx.coroutines.CompletableDeferred
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcUnknownException
import javax.inject.Inject
import app.result.Failure
import app.result.Success

class DecodeCardContentUseCase @Inject constructor(
    private val nfcRepository: NfcRepository,
): SuspendUseCase<DecodeCardContentParams, Result2<CardBase>>() {

    override suspend fun doExecute(params: DecodeCardContentParams): Result2<CardBase> {
        val nfcCardContent = params.nfcCardContent

        return (nfcRepository as NfcRepositoryImpl).apiNfcDataSource.run {
            val deferred = CompletableDeferred<Result2<CardBase>>()
            try {
                Success(CardContents(nfcCardContent.content).toCardModel())
            } catch (e: Exception) {
                // A failed decode is logged and reported as an unknown NFC error
                logger.log(ChronoLogEvent.OPUS_DECODE_CARD_CONTENT, "CARD CONTENT: $nfcCardContent", e, "decodeCardContent")
                // The deferred is completed just before it is awaited, so await returns at once
                // with this failure.
                deferred.complete(Failure(NfcUnknownException(null)))
                deferred.await()
            }
        }
    }
}
