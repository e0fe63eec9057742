/*
 * Tests the map's marker-type filter through FilterViewModel, backed by a Room ChronoDatabase that
 * each test seeds with one filter row. The view model reads the row through
 * MarkerFilterConfigRepository. The test reads it back through LoadCurrentItemAction over that
 * same repository object, so both see the same stored value. A preference flag decides whether the
 * view model first runs the one-time bike reset, so each test sets or leaves out that flag before
 * building the view model.
 */
package quebec.artm.chrono.map

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import analytics2.AnalyticsTracker
import app.analytics.AnalyticsDataProvider
import app.analytics.AnalyticsTracker as AnalyticsService
import app.analytics2.Loggers
import app.booking4.LoadCurrentItemAction
import app.booking4.MarkerFilterConfigRepository
import app.config.PreferenceRepository
import app.entity.ChronoMetaEntity
import app.flags.SettingsStore
import app.meltario.MarkerFilter
import app.repository.MarkerFilterConfigRepository2
import app.settings.AppPreferences
import app.viewmodel.FilterViewModel
import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase
import config.SharedPrefsConfigRepository
import config2.ConfigRepositoryImpl
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quebec.artm.chrono.account.waitUntil

/** Filtering the map's marker types: the layer settings' view model over the app's database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarkerFilterTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * allowMainThreadQueries lets the test call the DAO directly on the test thread, and the
     * database is closed after each test.
     */
    private val database = Room.databaseBuilder(app, ChronoDatabase::class.java, "chrono-db").allowMainThreadQueries().build()

    @After
    fun close() = database.close()

    @Test
    fun aMarkerTypeTurnedOffIsSavedAndShownOff() {
        val dao = database.getMarkerFilterConfigDao()
        // The app seeds the filter row at start (DatabaseModule).
        dao.insertFilterConfig(ChronoMetaEntity(1))
        // A returning user: the one-time bike reset, which reads the stored filter first, is done.
        AppPreferences(app).preferences!!.edit().putInt("BIXI_RESET_VALUE", 1).commit()
        val source = MarkerFilterConfigRepository(dao)
        val viewModel = filterViewModel(source)
        // The first state arrives asynchronously, so the flags are read only after it is non-null.
        waitUntil { viewModel.uiState.value != null }
        assertTrue(viewModel.uiState.value!!.isBusEnabled)
        assertFalse(viewModel.uiState.value!!.isFlexEnabled)

        // Bus stops off, everything else as it is.
        viewModel.updateFilterState(MarkerFilter.copy(viewModel.filterState, false, false, false, false, false, false, false, false, false, 511 - 1))
        // The update reaches uiState asynchronously, so the test waits before reading the stored
        // row.
        waitUntil { viewModel.uiState.value?.isBusEnabled == false }

        // The row is read straight from the repository, which shows the change was saved and not
        // only shown.
        val saved = LoadCurrentItemAction(source).loadCurrentItem() as MarkerFilter
        assertFalse(saved.busEnabled)
        assertEquals(true, saved.trainEnabled)
        // Metro still on shows that the update changed only the bus flag.
        assertTrue(viewModel.uiState.value!!.isMetroEnabled)
    }

    @Test
    fun theFirstStartTurnsBikeStationsOnAndKeepsTheStoredFilter() {
        val dao = database.getMarkerFilterConfigDao()
        // Stored before the one-time reset: buses and bike stations off.
        dao.insertFilterConfig(ChronoMetaEntity(1, isBusEnabled = false, isBixiEnabled = false))
        val source = MarkerFilterConfigRepository(dao)
        // The view model is built only so that it runs the reset; no flag is set in preferences
        // here, so the reset runs.
        filterViewModel(source)
        // The reset is asynchronous, so the test polls the stored row until the bike flag turns
        // on, then checks that the bus flag kept its stored false.
        waitUntil { (LoadCurrentItemAction(source).loadCurrentItem() as MarkerFilter).bixiEnabled }
        assertFalse((LoadCurrentItemAction(source).loadCurrentItem() as MarkerFilter).busEnabled)
    }

    private fun filterViewModel(source: MarkerFilterConfigRepository): FilterViewModel {
        val preferences = AppPreferences(app)
        // The settings DataStore lives in a file under the app's files directory.
        val settings = PreferenceRepository(PreferenceDataStoreFactory.create { File(app.filesDir, "config.preferences_pb") })
        return FilterViewModel(
            app,
            MarkerFilterConfigRepository2(source),
            ConfigRepositoryImpl(SharedPrefsConfigRepository(preferences, settings)),
            SettingsStore(app, preferences),
            AnalyticsTracker(AnalyticsService(Loggers(emptyMap()), AnalyticsDataProvider(app)))
        )
    }
}
