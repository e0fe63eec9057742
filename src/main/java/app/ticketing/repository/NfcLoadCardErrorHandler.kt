package app.ticketing.repository

import app.ccm.request.RequestCallback
import app.injection2.NfcCardErrorHandler
import app.logging.ChronoLogEvent
import app.result.Result2
import app.result.Success
import app.ticketing.model.LoadingOperation
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse.CardLoadResponse

/**
 * Completes [deferred] with the outcome of writing [operation] to the card (986): the card's new
 * contents when the manager read them back, or the error.
 */
class NfcLoadCardErrorHandler(
    private val deferred: CompletableDeferred<Result2<CardLoadResponse>>,
    private val owner: NfcCardErrorHandler,
    private val operation: LoadingOperation
) : RequestCallback {
    override fun onResult(requestType: Int, result: JSONObject?, error: JSONObject?) {
        when {
            error != null -> deferred.complete(owner.reportError(error, "LOADING OPERATION: $operation", ChronoLogEvent.OPUS_LOAD_CARD))
            result != null -> deferred.complete(Success(CardLoadResponse(result.optBoolean("success", true), result.optJSONObject("newContents"))))
        }
    }
}
