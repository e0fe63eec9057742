/*
 * Tests the planner's view models, built by hand from the API client, an ItineraryLoader over the
 * planner repository, a fused-location use case, analytics and a review-prompt manager. The
 * review-prompt manager's preferences go to a DataStore file under filesDir. Each test sets a
 * schedule or filter, then calls plan(), which clears the previous list, requests a planning and
 * waits for either results or an error message. The same loader serves the detail view model, so
 * an itinerary found by the summary can be reopened by id. tomorrowAt, defined at the end, gives
 * fixed times in Montreal's time zone for the tests' trips.
 */
package quebec.artm.chrono.planner

import android.Manifest
import android.app.Application
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.meltario.Disruption
import planner.ItineraryClickListener
import planner.PlannerResultSummaryAdapter
import planner.SummaryResultHolder
import quebec.artm.chrono.R
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import analytics2.AnalyticsTracker
import app.analytics.AnalyticsDataProvider
import app.analytics.AnalyticsTracker as AnalyticsService
import app.analytics2.Loggers
import app.booking4.ItineraryDataSource
import app.config.PreferenceRepository
import app.dashboard.ItineraryLoader
import app.dashboard.LocationUseCase
import app.itinerary.Itinerary
import app.itinerary.PlannerFilter
import app.itinerary.PlannerFilterDateTime
import app.meltario.PlanningAddress
import app.repository.PlannerRepositoryImpl
import app.review.prompt.ReviewPromptManager
import app.schedule2.ItineraryResult
import app.settings.AppPreferences
import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import com.google.android.gms.location.LocationServices
import config.SharedPrefsConfigRepository
import config2.ConfigRepositoryImpl
import location.FusedLocationProvider
import location.LocationRepository2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import planner.PlannerViewModel
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.data.planner.PlannerScheduleType
import quebec.artm.chrono.ui.error.ErrorData
import retrofit2.Retrofit
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import app.nav.placeholder.PlannerViewModel as PlannerDetailViewModel
import quebec.artm.chrono.start.standInChronoApi

/**
 * The planner's jobs through its view models, as the view-model module builds them (the itinerary
 * loader over the planner repository and the app's Retrofit client), against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlannerJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private val api = standInChronoApi(app)
    /**
     * Shared by the summary and the detail view model at 671. Its itinerariesResult shows whether
     * a request reached it or was cleared.
     */
    private val loader = ItineraryLoader(PlannerRepositoryImpl(ItineraryDataSource(api)))
    private val preferences = AppPreferences(app)
    /**
     * JUnit makes a new test-class instance for each test, so every test starts with a fresh view
     * model and no earlier results.
     */
    private val summary = PlannerViewModel(
        app,
        loader,
        LocationUseCase(LocationRepository2(FusedLocationProvider(LocationServices.getFusedLocationProviderClient(app)))),
        AnalyticsTracker(AnalyticsService(Loggers(emptyMap()), AnalyticsDataProvider(app))),
        ReviewPromptManager(preferences, ConfigRepositoryImpl(SharedPrefsConfigRepository(preferences,
            PreferenceRepository(PreferenceDataStoreFactory.create { File(app.filesDir, "planner_test.preferences_pb") })))),
    )

    // Two places of the stand-in's data: beside the stop Station Centre, and near Boulevard Nord (line 42 serves both).
    private val centre = PlanningAddress("1000 rue Centrale", 45.5019, -73.5669)
    /**
     * The only end here that carries a name.
     */
    private val cityHall = PlanningAddress("275 rue Notre-Dame", 45.5088, -73.5542, "Hôtel de ville")

    private fun plan(planning: Planning): List<Itinerary> {
        // Cleared first, so the wait below cannot stop on the previous plan's list.
        summary.itineraries.value = null
        summary.requestPlanning(planning)
        // && binds tighter than ||: the wait ends on a loaded list, or on any message, which
        // covers the refused and failed cases.
        waitUntil { summary.itineraries.value != null && summary.loading.value == false || summary.messages.value != null }
        @Suppress("UNCHECKED_CAST")
        return summary.itineraries.value as List<Itinerary>
    }

    /**
     * Only the legs ridden on transit; walking and cycling legs are dropped.
     */
    private fun Itinerary.rides() = milestones.filter { it.isTransit }

    @Test
    fun planATripFromAToBListsItsItineraries() {
        summary.schedule = PlannerFilterDateTime(PlannerScheduleType.LEAVE_AT, tomorrowAt(7, 55))

        val itineraries = plan(Planning(centre, cityHall))

        // Only itineraries that ride something. A cycling-only one also comes back, as checked at
        // 631.
        val transit = itineraries.filter { it.rides().isNotEmpty() }
        assertEquals(3, transit.size)
        val first = transit.first().rides().single()
        assertEquals("42", first.routeShortName)
        assertEquals("Station Centre", first.departureStopName)
        assertEquals("Boulevard Nord", first.arrivalStopName)
        // Departure times are seconds since the epoch, hence timeInMillis / 1000.
        assertEquals(tomorrowAt(8, 0).timeInMillis / 1000, first.departureTime)
        assertEquals(listOf("WALKING", "TRANSIT", "WALKING"), transit.first().milestones.map { it.mode })
        assertTrue(itineraries.any { it.milestones.map { leg -> leg.mode } == listOf("BICYCLING") })
    }

    @Test
    fun anArrivalTimeGivesTheLatestTripsThatArriveByIt() {
        // Kept in seconds to compare with the itineraries' arrivalTime.
        val arriveBy = tomorrowAt(9, 0).timeInMillis / 1000
        summary.schedule = PlannerFilterDateTime(PlannerScheduleType.ARRIVE_AT, tomorrowAt(9, 0))

        val transit = plan(Planning(centre, cityHall)).filter { it.rides().isNotEmpty() }

        assertTrue(transit.all { it.arrivalTime <= arriveBy })
        // Of the trips arriving by 09:00, the latest ride leaves at 08:00.
        assertEquals(tomorrowAt(8, 0).timeInMillis / 1000, transit.maxOf { it.rides().single().departureTime })
    }

    @Test
    fun theChosenModesLimitTheTrip() {
        summary.schedule = PlannerFilterDateTime(PlannerScheduleType.LEAVE_AT, tomorrowAt(7, 55))
        // metro, bus, train, bicycle: no bus line may be ridden, and no bicycle trip is wanted.
        summary.displayOptions = PlannerFilter(true, false, true, false)

        // single() also checks that the filter leaves exactly one itinerary.
        val itinerary = plan(Planning(centre, cityHall)).single()

        assertEquals(listOf("WALKING"), itinerary.milestones.map { it.mode })
    }

    @Test
    fun withoutAnOriginTheTripStartsAtMyLocation() {
        // Without this grant, a null origin could not be resolved from the device's position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

        val itineraries = plan(Planning(null, cityHall))

        // The machine's location (45.5050, -73.5600) starts every trip.
        assertTrue(itineraries.isNotEmpty())
        // Exact double equality holds because each trip starts from the device position itself.
        assertTrue(itineraries.all { it.milestones.first().departureLatitude == 45.505 && it.milestones.first().departureLongitude == -73.56 })
    }

    @Test
    fun anItineraryOpensStepByStepWithItsEnds() {
        summary.schedule = PlannerFilterDateTime(PlannerScheduleType.LEAVE_AT, tomorrowAt(7, 55))
        // The second itinerary is chosen, so the detail is looked up by id and not by position.
        val chosen = plan(Planning(centre, cityHall))[1]
        val detail = PlannerDetailViewModel(app, loader)

        detail.loadItinerary(chosen.id)
        waitUntil { detail.selectedItinerary.value != null }

        // The loaded result pairs the itinerary with both ends of the planning that found it.
        assertEquals(ItineraryResult(chosen, centre, cityHall), detail.selectedItinerary.value)
        // An id the loader does not hold ends in PLANNER_DETAIL_ERROR, not in a null itinerary.
        detail.loadItinerary("unknown")
        waitUntil { detail.messages.value != null }
        assertEquals(ErrorData.PLANNER_DETAIL_ERROR, detail.messages.value)
    }

    @Test
    fun theSameOriginAndDestinationAreRefusedWithoutAsking() {
        // copy() makes an equal but distinct object; the refusal shows the ends are compared by
        // value.
        val itineraries = plan(Planning(centre, centre.copy()))

        assertEquals(ErrorData.PLANNER_SAME_ORIGIN_DESTINATION_ERROR, summary.messages.value)
        assertTrue(itineraries.isEmpty())
        // The loader was never asked, so it holds no result.
        assertNull(loader.itinerariesResult)
    }

    @Test
    fun aFailedSearchClearsTheEarlierResults() {
        summary.schedule = PlannerFilterDateTime(PlannerScheduleType.LEAVE_AT, tomorrowAt(7, 55))
        // The first plan fills the loader, so the null at 701 shows the failure cleared it.
        assertTrue(plan(Planning(centre, cityHall)).isNotEmpty())

        // A place the server can't place: no coordinates, an unknown id.
        val itineraries = plan(Planning(PlanningAddress("Nulle part", placeId = "nowhere"), cityHall))

        assertEquals(ErrorData.PLANNER_NO_RESULT_ERROR, summary.messages.value)
        assertTrue(itineraries.isEmpty())
        assertNull(loader.itinerariesResult)
    }

    @Test
    fun aTimeAlreadyPastPlansFromNow() {
        // Taken before planning, in seconds. The check at 712 allows 5 seconds of slack.
        val now = System.currentTimeMillis() / 1000
        // Arriving by three hours ago, which the planner replaces with now.
        summary.schedule = PlannerFilterDateTime(PlannerScheduleType.ARRIVE_AT, Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -3) })

        val itineraries = plan(Planning(centre, cityHall))

        assertTrue(itineraries.isNotEmpty())
        assertTrue(itineraries.all { it.departureTime >= now - 5 })
    }

    @Test
    fun theItinerariesAreListedOneRowEachAndARowOpensItsItinerary() {
        summary.schedule = PlannerFilterDateTime(PlannerScheduleType.LEAVE_AT, tomorrowAt(7, 55))
        val itineraries = plan(Planning(centre, cityHall))
        val opened = mutableListOf<String>()
        val adapter = PlannerResultSummaryAdapter(object : ItineraryClickListener {
            override fun showDisruptions(disruptions: ArrayList<Disruption>) {}
            override fun openItinerary(id: String) { opened += id }
        })
        // Items are added straight to the adapter's list, bypassing any view-model update.
        adapter.items.addAll(itineraries)
        val parent = FrameLayout(app)

        // One row an itinerary, then the footer.
        assertEquals(itineraries.size + 1, adapter.itemCount)
        // The view type is taken from position 0, so the holder made is an itinerary row, not the
        // footer.
        val row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)) as SummaryResultHolder
        adapter.onBindViewHolder(row, 0)

        val hourMinute = SimpleDateFormat("HH:mm", Locale.getDefault())
        val first = itineraries[0]
        // Times are formatted "HH:mm - HH:mm" in the device's default locale and time zone;
        // seconds × 1000 gives milliseconds for Date.
        assertEquals("${hourMinute.format(Date(first.departureTime * 1000))} - ${hourMinute.format(Date(first.arrivalTime * 1000))}", row.timeText.text.toString())
        val legs = row.milestonesContainer
        // Walk, ride, walk: child 1 is the ride, labelled with route 42.
        assertEquals(3, legs.childCount)
        assertEquals("42", (legs.getChildAt(1) as ViewGroup).findViewById<TextView>(R.id.tv_transport_mode).text.toString())
        row.itemView.performClick()
        // A click on the row opens that row's itinerary by id.
        assertEquals(listOf(itineraries[0].id), opened)
    }
}

/** Tomorrow at [hour]:[minute] in the transit region, a time the stand-in's lines run at. */
fun tomorrowAt(hour: Int, minute: Int): Calendar = Calendar.getInstance(TimeZone.getTimeZone("America/Montreal")).apply {
    // The day is added before the fields are set, so the result is always tomorrow. For example,
    // tomorrowAt(7, 55) is the next day at 07:55:00.000 Montreal time, whatever the clock now
    // reads.
    add(Calendar.DAY_OF_MONTH, 1)
    set(Calendar.HOUR_OF_DAY, hour)
    set(Calendar.MINUTE, minute)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}
