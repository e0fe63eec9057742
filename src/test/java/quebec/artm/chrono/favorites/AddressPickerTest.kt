package quebec.artm.chrono.favorites

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.booking4.ChronoClientConfig
import app.booking4.LanguageSettings
import app.bookmark2.BookmarkViewModel
import app.dashboard.CurrentPlaceUseCase
import app.dashboard.GetHistoryUseCase
import app.dashboard.LocationUseCase
import app.dashboard.SearchViewModel
import app.datasource.NetworkPlaceDataSource
import app.repository.HistoryRepository2
import app.repository.PlaceRepositoryImpl
import app.repository.SuggestionApi
import chrono.artm.quebec.chronoutils.common.location.Location
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.runBlocking
import location.FusedLocationProvider
import location.LocationRepository2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.schedules.ScheduleGraph
import app.booking4.HistoryRepository as LocalHistory

/** The saved-address picker (the form's address step): locate me and a point picked on the map, through the stand-in's places. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressPickerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val graph = FavoritesTestGraph(app)
    private val schedule = ScheduleGraph(app)

    private val picker = BookmarkViewModel(
        app,
        LocationUseCase(LocationRepository2(FusedLocationProvider(LocationServices.getFusedLocationProviderClient(app)))),
        SearchViewModel(app, schedule.repository, graph.bookmarks, SuggestionApi(ChronoClientConfig(app, graph.chronoApi)),
            GetHistoryUseCase(HistoryRepository2(LocalHistory(graph.database.getHistoryDao())))),
        CurrentPlaceUseCase(
            LocationUseCase(LocationRepository2(FusedLocationProvider(LocationServices.getFusedLocationProviderClient(app)))),
            PlaceRepositoryImpl(NetworkPlaceDataSource(LanguageSettings(app, graph.chronoApi)))
        ),
        analytics.AnalyticsTracker(schedule.analytics),
        schedule.log,
    )

    @After
    fun tearDown() = graph.database.close()

    @Test
    fun locateMeAndAPointOnTheMapGiveTheAddressesThere() = runBlocking {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        picker.fetchLocation()
        waitUntil { picker.localAddress.value != "" }
        assertEquals("Place du Marché", picker.localAddress.value)

        picker.loadMapAddress(Location(45.5362, -73.6147))
        assertEquals("7070 avenue Henri-Julien", picker.mapAddress.value)
    }
}
