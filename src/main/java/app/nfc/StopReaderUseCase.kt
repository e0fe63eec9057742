/*
 * Stops NFC card reading through NfcPaymentManager. It returns success when an adapter exists and
 * the unbind call returns, a not-supported failure when there is no adapter, and an unknown-error
 * failure if unbinding throws.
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

class StopReaderUseCase @Inject constructor(
    private val nfcAdapter: NfcAdapter?,
    private val spiCardManager: NfcPaymentManager
) : SuspendUseCase<ActivityParams, Result2<*>>() {

    /**
     * params is never read; stopNfcBinding is called without the activity.
     */
    override suspend fun doExecute(params: ActivityParams): Result2<*> {
        return try {
            if (nfcAdapter != null) {
                spiCardManager.stopNfcBinding()
                SuccessResult(Unit)
            } else {
                ErrorResult(NfcFeatureNotSupportedException)
            }
        } catch (e: Exception) {
            ErrorResult(NfcUnknownException(null))
        }
    }
}
