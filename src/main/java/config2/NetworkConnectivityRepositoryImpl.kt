package config2

import app.connectivity.NetworkConnectivityRepository
import config.NetworkConnectivityDataSource
import javax.inject.Inject

/**
 * Implements NetworkConnectivityRepository by exposing networkConnectivityDataSource as a public property.
 */
class NetworkConnectivityRepositoryImpl @Inject constructor (
    override val networkConnectivityDataSource: NetworkConnectivityDataSource
) : NetworkConnectivityRepository
