/*
 * Turns an error JSON body into an NFC exception, sends that exception to the remote logger under
 * a given event and message, and returns it wrapped as a failure result. The response handlers in
 * this package hold it as their owner and call it when a matching response carries an errorBody.
 */
package app.injection2

import app.logging.ChronoLogEvent
import app.logging.RemoteLogger
import app.nfc.toNfcException
import app.payment.NfcPaymentManager
import app.result.Failure as ErrorResult
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.json.JSONObject

class NfcCardErrorHandler @Inject constructor(
    val spiCardManager: NfcPaymentManager,
    val logger: RemoteLogger
) : CoroutineScope {

    /**
     * The getter runs on every access, so each read builds a new SupervisorJob on the main
     * dispatcher rather than reusing one.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    /** Logs the error carried by [body] under [event] and wraps it as an error result. */
    fun reportError(body: JSONObject, message: String, event: ChronoLogEvent): ErrorResult {
        // The conversion runs once, so the same exception instance is both logged and returned
        // inside the failure.
        val nfcException = body.toNfcException()
        logger.log(event, message, nfcException)
        return ErrorResult(nfcException)
    }
}
