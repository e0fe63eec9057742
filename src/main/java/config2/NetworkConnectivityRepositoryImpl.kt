package config2

import config.NetworkConnectivityDataSource
import javax.inject.Inject

/**
 * Implements SettingsGateway by exposing networkConnectivityDataSource as a public property.
 */
class NetworkConnectivityRepositoryImpl @Inject constructor (
    val networkConnectivityDataSource: NetworkConnectivityDataSource
) : SettingsGateway
