package app.connectivity

import config.NetworkConnectivityDataSource
import kotlinx.coroutines.flow.Flow
import quebec.artm.chrono.ticketing.data.datasource.NetworkConnectivityStatus

/**
 * Whether the device is online (the ticketing module binds NetworkConnectivityRepositoryImpl to it).
 */
interface NetworkConnectivityRepository {
    val networkConnectivityDataSource: NetworkConnectivityDataSource

    /** The current status, then each change. */
    fun networkState(): Flow<NetworkConnectivityStatus> = networkConnectivityDataSource.networkState()
}
