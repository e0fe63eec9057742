package chrono.artm.quebec.chronoutils.receivers

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.google.common.eventbus.EventBus
import connectivity.ConnectivityChanged
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject

/**
 * Registered by MainActivity for android.net.conn.CONNECTIVITY_CHANGE: posts whether the device is
 * online on the app's event bus, whose listeners show or hide the offline banner.
 */
class ConnectivityReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var eventBus: EventBus

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        val isConnected = connectivityManager.activeNetworkInfo?.isConnected == true
        eventBus.post(ConnectivityChanged(isConnected))
    }
}
