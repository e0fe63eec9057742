/*
 * Builds TransportTypesViewModel by hand with the collaborators the view-model module would pass.
 * Its GTFS database loader is wired from a ScheduleGraph's API, repository, log and analytics. The
 * test waits for the view model to publish its transport types, checks the modes, then checks the
 * event the FAQ action posts.
 */
package quebec.artm.chrono.schedules

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.FileApi
import app.booking4.ChronoRepository
import app.data2.GtfsPathStore
import app.dbsync.DbArchiveManager
import app.dbsync.DbExtractor
import app.dbsync.GtfsDbLoader
import app.dbsync.GtfsDbLoaderImpl
import app.repository.GtfsDbRepository2
import app.transporttypes.TransportTypeFilter
import app.transporttypes.TransportTypesViewModel
import app.util.ConnectivityHelper
import base.SecondaryActionEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quebec.artm.chrono.data.TransportType
import quebec.artm.chrono.ui.transportTypes.DbLoadingErrorAction

/** The home sheet's transport types tab through its view model (as the view-model module builds it). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransportTypesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val graph = ScheduleGraph(app)
    private val gtfsDb = GtfsDbRepository2(ChronoRepository(graph.chronoApi, graph.fileApi, ConnectivityHelper(app)))
    /**
     * getExternalFilesDir may return null; the !! makes the test fail at construction if it does.
     */
    private val external = app.getExternalFilesDir(null)!!.path
    /**
     * DbArchiveManager gets both the app's files directory and the same external path that
     * GtfsDbLoaderImpl receives, so both work against one location.
     */
    private val dbLoader = GtfsDbLoader(
        app, gtfsDb, graph.repository, GtfsDbLoaderImpl(external, gtfsDb, graph.log, graph.analytics),
        DbExtractor(app, DbArchiveManager(app, app.filesDir.path, external, graph.repository.realmConfigurationRepository, graph.log)),
        graph.log, graph.analytics,
    )
    private val modes = TransportTypesViewModel(app, TransportTypeFilter(graph.repository), graph.repository, dbLoader, graph.analytics, graph.log)

    @Test
    fun theTabListsTheModesWhoseLinesTheScheduleHolds() {
        graph.waitFor { modes.transportTypes.value != null }

        // The schedule holds bus and train lines (no metro, REM or shuttle).
        assertEquals(listOf(TransportType.BUS, TransportType.TRAIN), modes.transportTypes.value)

        // For OPEN_FAQ the view model posts the SecondaryActionEvent singleton on errorData, which
        // the next line compares by identity of value.
        modes.performAction(DbLoadingErrorAction.OPEN_FAQ)
        assertEquals(SecondaryActionEvent.INSTANCE, modes.errorData.value)
    }
}
