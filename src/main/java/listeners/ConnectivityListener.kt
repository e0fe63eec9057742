package listeners

/**
 * Told when the device goes online or offline.
 */
interface ConnectivityListener {
    fun onConnectivityChanged(isConnected: Boolean)
}
