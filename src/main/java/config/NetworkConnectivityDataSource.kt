/*
 * Turns the platform's connectivity callbacks into a flow of connected or not-connected states;
 * each collection registers its own callback and unregisters it when the collection ends.
 */
package config

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import quebec.artm.chrono.ticketing.data.datasource.NetworkConnectivityStatus

/**
 * Watches the device's connectivity through the ConnectivityManager: a network callback is
 * registered while the state is collected.
 */
class NetworkConnectivityDataSource @Inject constructor(application: Application) {

    /**
     * Null if the service is unavailable; every use is a safe call, so the status is then
     * NOT_CONNECTED and no callback is registered.
     */
    val connectivityManager: ConnectivityManager? =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    fun currentStatus(): NetworkConnectivityStatus {
        @Suppress("DEPRECATION")
        val connected = connectivityManager?.activeNetworkInfo?.isConnected == true
        return if (connected) NetworkConnectivityStatus.CONNECTED else NetworkConnectivityStatus.NOT_CONNECTED
    }

    fun networkState(): Flow<NetworkConnectivityStatus> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(currentStatus())
            }

            override fun onLost(network: Network) {
                trySend(currentStatus())
            }
        }
        // Sent before registering, so a collector gets a state at once even if no callback fires.
        trySend(currentStatus())
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        connectivityManager?.registerNetworkCallback(request, callback)
        // Holds the flow open until cancelled; distinctUntilChanged then drops repeats, such as
        // CONNECTED twice when a second network appears.
        awaitClose { connectivityManager?.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
