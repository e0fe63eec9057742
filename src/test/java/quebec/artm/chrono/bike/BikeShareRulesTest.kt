package quebec.artm.chrono.bike

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.dashboard.BixiLinkLambda
import app.dralarix.detail.BixiStationViewModel
import app.dralarix.detail.checkAuthCoroutine
import chrono.artm.quebec.chronoutils.common.location.Location
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.bike.BikeTestGraph.Companion.PASSWORD
import quebec.artm.chrono.ui.error.ErrorData

/** The rules an unlock rests on: each refusal (in the answer or as an API error) tells the user why. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BikeShareRulesTest {
    private val graph = BikeTestGraph(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() = graph.close()

    private fun link(member: String) {
        graph.link.launch { BixiLinkLambda(graph.link, member, PASSWORD).invoke(this) }
        waitUntil { graph.link.mStatusData.value == false }
        graph.link.mStatusData.value = null
    }

    /** Asks for a bike at [station]: the message shown, or null when the unlock went through. */
    private fun unlock(station: String): ErrorData? {
        val detail: BixiStationViewModel = graph.stationViewModel()
        detail.selectedStationId = station
        val shown = mutableListOf<ErrorData?>()
        detail.errorData.observeForever { shown += it }
        detail.launch(block = checkAuthCoroutine(detail))
        waitUntil { shown.isNotEmpty() || detail.navigate.value == "BookingFragment" }
        if (shown.isNotEmpty()) {
            // A refused unlock gives the button back.
            assertFalse(detail.unlocked.value!!)
            assertEquals(true, detail.unlockLoading.value)
        }
        return shown.firstOrNull()
    }

    @Test
    fun eachRefusedUnlockTellsWhy() {
        val bikes = bikesAt("6001")

        link("expire@test.local")
        assertEquals(ErrorData.BIXI_BOOKING_SUBSCRIPTION_ERROR, unlock("6001"))

        link("velo2@test.local")
        graph.here = Location(46.8139, -71.2080)
        assertEquals(ErrorData.BIXI_BOOKING_LOCATION_ERROR, unlock("6001"))
        graph.here = null
        assertEquals(ErrorData.BIXI_BOOKING_STATION_NOT_AVAILABLE, unlock("6003"))
        assertEquals(bikes, bikesAt("6001"))

        // One bike at a time: a second station while the first code holds is refused.
        assertEquals(null, unlock("6001"))
        assertEquals(ErrorData.BIXI_BOOKING_RENTAL_IN_PROGRESS, unlock("6002"))
        assertEquals(bikes - 1, bikesAt("6001"))
    }
}
