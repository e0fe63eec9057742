package quebec.artm.chrono.schedules

import android.app.Application
import androidx.core.os.bundleOf
import java.time.ZonedDateTime
import stubs.server.ScheduleRoutes
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsEvent
import app.dashboard.LocationUseCase
import app.injection.ViewModelFactory
import app.map.element.NavigationStateHolder
import app.map.viewmodel.MapViewModel
import app.navigation5.MainNavigator
import android.view.View
import app.schedule.TripScheduleAdapter
import app.schedule.TripScheduleViewHolder
import app.transit.TripInfoViewModel
import com.google.android.gms.location.LocationServices
import com.google.common.eventbus.EventBus
import javax.inject.Provider
import location.FusedLocationProvider
import location.LocationRepository2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.ui.plannedTrip.PlannedTripFragment
import quebec.artm.chrono.start.laidOut
import quebec.artm.chrono.start.injectingHost

/** A trip run's screen: opened on a run of a line from one of its stops, it lists the run's stops and times. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "fr")
class TripRunScreenTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val graph = ScheduleGraph(app)

    @After
    fun tearDown() = graph.realtime.stop()

    @Test
    fun aTripRunListsTheRunsStopsAndTimes() {
        val navigator = MainNavigator()
        // A screen of the app hosting the trip run; its injector hands the fragment what the app's graph would.
        val host = injectingHost { target ->
            val screen = target as PlannedTripFragment
            screen.navigator = navigator
            screen.mAnalytics = graph.analytics
            screen.mViewModelFactory = ViewModelFactory(mapOf(
                TripInfoViewModel::class.java to Provider {
                    TripInfoViewModel(app, graph.repository, graph.realtime, graph.supportAgencies, EventBus(), graph.log, graph.analytics)
                },
                MapViewModel::class.java to Provider {
                    MapViewModel(app, NavigationStateHolder(this, supportFragmentManager, navigator),
                        LocationUseCase(LocationRepository2(FusedLocationProvider(LocationServices.getFusedLocationProviderClient(app)))))
                },
            ))
        }
        // Line 42 runs hourly from 05:00 to 24:00: the run that has started last, or starts within the hour, is the one
        // the server's real time hears at any hour of the day.
        val now = ZonedDateTime.now(ScheduleRoutes.ZONE)
        val hour = (5..24).lastOrNull { it * 60 <= now.hour * 60 + now.minute + 60 } ?: 24
        val screen = PlannedTripFragment().apply {
            arguments = bundleOf("tripId" to 0L, "gtfsTripId" to "42-0-%02d00".format(hour), "gtfsRouteId" to "42", "agencyId" to 1L,
                "stopId" to "S101", "occurrence" to 1)
        }

        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val list = screen.binding!!.itemsRecycler
        val adapter = list.adapter as TripScheduleAdapter
        // The timetable's run first, then the stand-in server's real time for it (a few minutes off the timetable).
        waitUntil { adapter.itemCount == 3 && adapter.getItems().all { it.isRealtime && it.stopName.isNotEmpty() } }
        list.laidOut(1000, 2000)

        val rows = (0 until 3).map { list.findViewHolderForAdapterPosition(it) as TripScheduleViewHolder }
        assertEquals(listOf("Station Centre", "Place du Marché", "Boulevard Nord"), rows.map { it.stopName.text.toString() })
        assertTrue(rows.all { Regex("\\d\\d:\\d\\d").matches(it.schedule.text) && it.realtimeIcon.visibility == View.VISIBLE })
        assertTrue(AnalyticsEvent.SCREEN_VIEW in graph.events)
    }
}
