/*
 * Turns the card manager's callback into a coroutine result: onResult completes the deferred with
 * the owner's mapped error or with the contents wrapped in NfcCardContent.
 */
package app.ticketing.repository

import app.ccm.request.RequestCallback
import app.injection2.NfcCardErrorHandler
import app.logging.ChronoLogEvent
import app.result.Result2
import app.result.Success
import app.sort.NfcCardContent
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject

/** Completes [deferred] with the card contents the card manager read (973), or with its error. */
class NfcGetContentsErrorHandler(
    private val deferred: CompletableDeferred<Result2<NfcCardContent>>,
    private val owner: NfcCardErrorHandler
) : RequestCallback {
    override fun onResult(requestType: Int, result: JSONObject?, error: JSONObject?) {
        when {
            // An error wins even when a result also came with it.
            error != null -> deferred.complete(owner.reportError(error, "getCardContent", ChronoLogEvent.OPUS_GET_CARD_CONTENT))
            // With neither set, the deferred stays uncompleted.
            result != null -> deferred.complete(Success(NfcCardContent(result)))
        }
    }
}
