/*
 * Passes the connectivity repository's network state through as a suspending call, under the use
 * case base type imported as ChronoUseCase.
 */
package app.deeplink

import app.connectivity.NetworkConnectivityRepository
import app.deeplink.BaseUseCase as ChronoUseCase
import javax.inject.Inject

class NetworkConnectivityUseCase @Inject constructor(
    private val networkConnectivityRepository: NetworkConnectivityRepository
) : ChronoUseCase() {

    suspend fun connectivityState() =
        networkConnectivityRepository.networkState()
}
