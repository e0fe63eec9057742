/*
 * Routes a card read failure to the NFC-disabled dialog or to the owner's NFC error handling.
 */
package app.opus

import quebec.artm.chrono.ticketing.data.datasource.opus.NFCState

internal class HandleCardErrorAction(
    private val owner: ReadCardViewModel,
    private val throwable: Throwable?,
) {
    suspend fun execute() {
        // Only the first emitted status decides; anything but DISABLED is treated as an error.
        when (awaitFirst(owner.getNfcStatusUpdateUseCase.fetchStatusFlow())) {
            NFCState.DISABLED -> {
                owner.showNfcDisabledDialog()
            }
            else -> {
                owner.handleNfcError(throwable)
            }
        }
    }
}
