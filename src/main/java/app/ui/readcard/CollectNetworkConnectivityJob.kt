/*
 * Suspends while collecting connectivity states, routing each value to collector branch 1.
 */
package app.ui.readcard

internal suspend fun NfcStatusViewModel.collectNetworkConnectivity() {
    networkConnectivityStatusUseCase.connectivityState().collect(ReadCardStateCollector(this, 1))
}
