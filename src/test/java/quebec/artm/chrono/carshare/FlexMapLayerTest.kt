package quebec.artm.chrono.carshare

import quebec.artm.chrono.start.launchMain
import android.animation.ValueAnimator
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.dashboard.LocationFlexProvider
import app.map.markers.FlexMarkerDescriptor
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.ui.main.MainActivity
import stubs.server.StandInServer

/** The map's flex-car layer in MainActivity, as CustomApplication's graph builds it: its source gives the backend's cars. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CustomApplication::class)
class FlexMapLayerTest {
    private val app: CustomApplication = ApplicationProvider.getApplicationContext()

    @Test
    fun theFlexLayersSourceGivesTheCarsTheBackendLists() {
        // Zero animation duration through the hidden setDurationScale, so screen transitions end
        // at once.
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 0f)
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val main = launchMain().get()
        val layer = main.flexMapViewModel
        val source = layer.markerDescriptorDataProvider as LocationFlexProvider
        var cars: List<*>? = null
        // first() takes one emission and then stops collecting.
        layer.launch { cars = source.load().first() as List<*> }
        // The map's own layer subscribed first and saw the first poll: the next one, at the backend's rate (30 s), brings them.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); cars != null }
        assertEquals(listOf(9101L, 9102L, 9103L), cars!!.map { (it as FlexMarkerDescriptor).carId })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun standInServer() {
            StandInServer.startForApp()
        }
    }
}
