package connectivity

import com.google.common.eventbus.Subscribe

/**
 * Registered on the app's event bus: hands each [ConnectivityChanged] posted there to [listener].
 */
class ConnectivityListener(private val listener: listeners.ConnectivityListener) {

    @Subscribe
    fun onConnectivityChanged(event: ConnectivityChanged) {
        listener.onConnectivityChanged(event.isConnected)
    }
}

/** Posted on the app's event bus when the device goes online or offline. */
data class ConnectivityChanged(val isConnected: Boolean)
