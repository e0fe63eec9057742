/*
 * Starts NFC tag discovery for a ReadCardFragment, with the fragment acting as the reader
 * callback. Only a Failure result is acted on, by passing its throwable to the view model.
 */
package app.opus

import app.nfc.ReadCardParams
import app.result.Failure as ErrorResult
import quebec.artm.chrono.ticketing.ui.opus.readcard.ReadCardFragment

class NfcTagDiscoveryLambda(
    private val fragment: ReadCardFragment
) {
    suspend fun discover() {
        when (val result = fragment.startNfcTagDiscoveryUseCase(
            ReadCardParams(
                activity = fragment.requireActivity(),
                readerCallback = fragment
            )
        )) {
            is ErrorResult -> {
                fragment.viewModel().handleError(result.throwable)
            }
            else -> { }
        }
    }
}
