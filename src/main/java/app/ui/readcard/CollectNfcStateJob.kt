/*
 * Suspends while collecting NFC status values, routing each value to collector branch 2.
 */
package app.ui.readcard

internal suspend fun NfcStatusViewModel.collectNfcState() {
    nfcStatusUpdateUseCase.fetchStatusFlow().collect(ReadCardStateCollector(this, 2))
}
