package config2

import app.connectivity.NetworkConnectivityRepository as SettingsGateway
import config.NetworkConnectivityDataSource
import javax.inject.Inject

/**
 * Implements SettingsGateway by exposing networkConnectivityDataSource as a public property.
 */
class NetworkConnectivityRepositoryImpl @Inject constructor (
    override val networkConnectivityDataSource: NetworkConnectivityDataSource
) : SettingsGateway
