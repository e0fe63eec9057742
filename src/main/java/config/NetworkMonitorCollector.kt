/*
 * Keeps the monitor's network callback registration in step with a connected flag. On true, it
 * refreshes the monitor and registers the callback for networks with internet capability. On
 * false, it unregisters the callback and disposes the callback state. monitor.connected guards
 * both paths, so receiving the same flag twice in a row does nothing the second time.
 */
package config

import android.net.NetworkCapabilities
import android.net.NetworkRequest

class NetworkMonitorCollector(private val monitor: NetworkMonitor) {
    suspend fun emit(connected: Boolean) {
        if (connected) {
            if (!monitor.connected) {
                monitor.refresh()
                monitor.connectivityManager?.registerNetworkCallback(
                    NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build(),
                    monitor.networkCallback
                )
                monitor.connected = true
            }
        } else if (monitor.connected) {
            monitor.connectivityManager?.unregisterNetworkCallback(monitor.networkCallback)
            monitor.callbackState.dispose()
            monitor.connected = false
        }
    }
}
