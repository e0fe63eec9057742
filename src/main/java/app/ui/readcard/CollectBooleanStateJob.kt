/*
 * Suspends while collecting the beta-mode tag flow, routing each value to collector branch 0.
 */
package app.ui.readcard

internal suspend fun NfcStatusViewModel.collectBooleanState() {
    nfcBetaModeUseCase.fetchTag().collect(ReadCardStateCollector(this, 0))
}
