/*
 * Starts NFC card reading. When an NFC adapter exists, it asks NfcPaymentManager to bind to the
 * activity, forwards each tag to the caller's listener and returns success. Without an adapter, it
 * returns a not-supported failure.
 */
package app.nfc

import android.nfc.NfcAdapter
import app.deeplink.SuspendUseCase
import app.payment.NfcPaymentManager
import app.result.Failure as ErrorResult
import app.result.Result2
import app.result.Success as SuccessResult
import javax.inject.Inject
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcFeatureNotSupportedException
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcUnknownException

class ReadCardUseCase @Inject constructor(
    private val nfcAdapter: NfcAdapter?,
    private val spiCardManager: NfcPaymentManager
) : SuspendUseCase<ReadCardParams, Result2<*>>() {

    override suspend fun doExecute(params: ReadCardParams): Result2<*> {
        return try {
            if (nfcAdapter != null) {
                spiCardManager.startNfcBinding(params.activity) {
                    params.readerCallback.onTagDiscovered(it)
                }
                // Success only means binding was requested; tags reach the listener later through
                // the callback.
                SuccessResult(Unit)
            } else {
                ErrorResult(NfcFeatureNotSupportedException)
            }
        } catch (e: Exception) {
            // Any exception from binding becomes an NfcUnknownException built with null, so the
            // caught exception is not passed on.
            ErrorResult(NfcUnknownException(null))
        }
    }
}
