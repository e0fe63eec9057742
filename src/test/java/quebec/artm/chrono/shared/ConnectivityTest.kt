/*
 * Checks two paths by which the app learns about connectivity, with Robolectric's
 * ConnectivityManager shadow set to a connected or disconnected Wi-Fi network.
 * ConnectivityReceiver gets its EventBus from the test application's injector and posts each
 * change to the listeners registered on it. NetworkConnectivityRepositoryImpl over
 * NetworkConnectivityDataSource gives a status flow whose first value matches the network when it
 * is collected.
 */
package quebec.artm.chrono.shared

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.test.core.app.ApplicationProvider
import app.connectivity.NetworkConnectivityRepository
import chrono.artm.quebec.chronoutils.receivers.ConnectivityReceiver
import chrono.artm.quebec.chronoutils.receivers.ConnectivityReceiverInjector
import com.google.common.eventbus.EventBus
import config.NetworkConnectivityDataSource
import config2.NetworkConnectivityRepositoryImpl
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import quebec.artm.chrono.ticketing.data.datasource.NetworkConnectivityStatus

/** A host whose injector hands the receivers their event bus, as the app's graph does. */
class ConnectivityTestApplication : Application(), HasAndroidInjector {
    /**
     * One bus per application: the test registers its listener on it, and the injector hands this
     * same bus to every receiver.
     */
    val bus = EventBus()
    /**
     * Every injection target is cast to ConnectivityReceiver and given this bus.
     */
    override fun androidInjector() = AndroidInjector<Any> { ConnectivityReceiverInjector.injectEventBus(it as ConnectivityReceiver, bus) }
}

/**
 * Going offline and back: what the connectivity receiver posts on the event bus (the offline
 * banner's listeners), and what the network state that the card screens read gives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConnectivityTestApplication::class)
class ConnectivityTest {
    private val app: ConnectivityTestApplication = ApplicationProvider.getApplicationContext()
    private val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Replaces the active network with a Wi-Fi NetworkInfo in the CONNECTED or DISCONNECTED state;
     * the availability argument stays true and the connected argument follows the parameter.
     */
    private fun setConnected(connected: Boolean) {
        @Suppress("DEPRECATION")
        val state = if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        @Suppress("DEPRECATION")
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, connected))
    }

    @Test
    fun theReceiverPostsEachChangeOnTheEventBus() {
        val seen = mutableListOf<Boolean>()
        // Registers a wrapper from the connectivity package around the listener interface; seen
        // records each value passed to onConnectivityChanged, in order.
        app.bus.register(connectivity.ConnectivityListener(object : listeners.ConnectivityListener {
            override fun onConnectivityChanged(isConnected: Boolean) {
                seen += isConnected
            }
        }))
        val receiver = ConnectivityReceiver()

        // The state is set before each onReceive call because the receiver reads it when called;
        // onReceive is called directly with the connectivity action instead of a real broadcast.
        setConnected(false)
        receiver.onReceive(app, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        setConnected(true)
        receiver.onReceive(app, Intent(ConnectivityManager.CONNECTIVITY_ACTION))

        assertEquals(listOf(false, true), seen)
    }

    @Test
    fun theNetworkStateStartsFromTheCurrentConnection() = runBlocking {
        // The repository is created before any state is set; each first() collects the flow again,
        // so each call reads the network at that moment.
        val repository: NetworkConnectivityRepository = NetworkConnectivityRepositoryImpl(NetworkConnectivityDataSource(app))
        setConnected(false)
        assertEquals(NetworkConnectivityStatus.NOT_CONNECTED, repository.networkState().first())
        setConnected(true)
        assertEquals(NetworkConnectivityStatus.CONNECTED, repository.networkState().first())
    }
}
