/*
 * Registers a ConnectivityListener that wraps this view model on the given EventBus, and
 * unregisters it when the view model is cleared; with a null bus both steps are skipped.
 */
package base

import android.app.Application
import connectivity.ConnectivityListener
import com.google.common.eventbus.EventBus
import listeners.ConnectivityListener as ConnectivityChangeListener

abstract class ConnectivityAwareViewModel(
    application: Application,
    private val connectivityMonitor: EventBus?,
) : BaseViewModel(application),
    ConnectivityChangeListener {

    private val connectivityListener = ConnectivityListener(this)

    init {
        connectivityMonitor?.register(connectivityListener)
    }

    /**
     * A no-op by default; subclasses override it to react.
     */
    override fun onConnectivityChanged(isConnected: Boolean) {
        // no-op
    }

    override fun onCleared() {
        super.onCleared()
        connectivityMonitor?.unregister(connectivityListener)
    }
}
