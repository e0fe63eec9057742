/*
 * Fetches the last purchase payment from the NFC repository and returns it as a Result2 to the
 * caller.
 */
package opus.nfc

import app.ticketing.repository.NfcRepository
import app.result.Failure as ErrorResult
import app.result.Result2
import app.result.Success as SuccessResult
import app.deeplink.BaseUseCase
import javax.inject.Inject

class PurchaseLastPaymentUseCase @Inject constructor(
    private val nfcRepository: NfcRepository,
) : BaseUseCase() {
    /**
     * The call suspends until the repository answers, and nothing is caught here, so an exception
     * thrown by getPurchaseLastPayment reaches the caller.
     */
    suspend operator fun invoke(): Result2<PurchaseLastPaymentInfo> {
        // Errors are wrapped again with the same exception; successes pass through.
        return when (val result = nfcRepository.getPurchaseLastPayment()) {
            is ErrorResult -> ErrorResult(result.exception)
            is SuccessResult -> result
        }
    }
}
