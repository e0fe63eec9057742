/*
 * Stops NFC tag discovery for the fragment's host activity; requireActivity throws if the fragment
 * is not attached.
 */
package app.opus

import app.nfc.ActivityParams
import app.nfc.StopReaderUseCase
import quebec.artm.chrono.ticketing.ui.opus.readcard.ReadCardFragment

class StopNfcDiscoveryAction internal constructor(private val fragment: ReadCardFragment) {
    internal suspend fun execute() = fragment.stopNfcTagDiscoveryUseCase.doExecute(
        ActivityParams(fragment.requireActivity())
    )
}
