package quebec.artm.chrono.dbsync

import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import androidx.databinding.DataBindingUtil
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.transporttypes.TransportTypesFragment
import app.ui.binding.TransportBaseBinding
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.provider.FirebaseInitProvider
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.start.animationsOffLocationLet
import quebec.artm.chrono.start.appGraph
import quebec.artm.chrono.ui.main.MainActivity
import quebec.artm.chrono.ui.main.MainFragment
import stubs.server.StartRoutes

/**
 * The offline schedule database from the app's start: MainActivity enqueues its update, the
 * worker downloads the archive from the stand-in server and installs it, and the transport types
 * tab lists the modes; a failed download offers its retry.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScheduleDatabaseDownloadTest : AppScreen() {
    private val app = ApplicationProvider.getApplicationContext<CustomApplication>()

    @Before
    fun setUp() {
        animationsOffLocationLet()
        // FirebaseApp starts from the manifest's provider, as Android installs it before the application.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
        // A charged battery (the crowding database's update waits for one that is not low), and
        // WorkManager in Robolectric's process, with the app's worker factory, so that it runs the app's work.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 100)
            .putExtra(BatteryManager.EXTRA_SCALE, 100))
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        val background = Executors.newSingleThreadExecutor()
        WorkManager.initialize(app, Configuration.Builder().setWorkerFactory(app.workManagerConfiguration.workerFactory)
            .setExecutor(background).setTaskExecutor(background).setDefaultProcessName(Application.getProcessName()).build())
    }

    @After
    fun serveDownloads() {
        System.clearProperty(StartRoutes.FAILED_DOWNLOADS)
    }

    /** The schedule database's update, and the crowding database's, once the start enqueued them. */
    private fun work(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().singleOrNull()
    private fun update() = work("GTFS_UPDATE_UNIQUE_WORK_NAME")
    private fun crowding() = work("predictive_db_background_loading")

    /** The main screen started, on its transport types tab. */
    private fun transportTypes(): TransportTypesFragment {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get().bottomSheetChildFragment as MainFragment
        home.binding!!.tabs.transportTypeTab.performClick()
        waitUntil { (home.childFragmentManager.findFragmentByTag("f1") as? TransportTypesFragment)?.view != null }
        return home.childFragmentManager.findFragmentByTag("f1") as TransportTypesFragment
    }

    private fun TransportTypesFragment.modes() = requireView().findViewById<RecyclerView>(R.id.transport_types_list).adapter!!.itemCount

    @Test
    fun theStartDownloadsAndInstallsTheScheduleAndCrowdingDatabases() {
        val tab = transportTypes()
        waitUntil(60_000) { update()?.state == WorkInfo.State.SUCCEEDED }
        waitUntil { tab.modes() == 2 }

        waitUntil(60_000) { crowding()?.state == WorkInfo.State.SUCCEEDED }
        assertTrue(runBlocking { appGraph().transitRepositoryProvider.get().hasPredictiveTraffic() })
    }

    @Test
    fun aFailedDownloadIsRetriedAndTheUsersRetryFillsTheTab() {
        // Each archive, and the loader's second try, fail.
        System.setProperty(StartRoutes.FAILED_DOWNLOADS, "2")
        val tab = transportTypes()
        // Each worker logs its failure (the crowding one through Crashlytics) and asks to run again.
        fun ran(work: WorkInfo?) = work != null && work.runAttemptCount == 1 && work.state != WorkInfo.State.RUNNING
        waitUntil(60_000) { ran(update()) && ran(crowding()) }
        assertEquals(listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.ENQUEUED), listOf(update()!!.state, crowding()!!.state))

        val retry = DataBindingUtil.getBinding<TransportBaseBinding>(tab.requireView())!!.errorScheduleBinding.actionButton
        waitUntil { retry.isShown }
        assertEquals(app.getString(R.string.DbLoadingException_retry), retry.findViewById<TextView>(R.id.main_button_title).text.toString())
        retry.performClick()
        waitUntil(60_000) { tab.modes() == 2 }
    }
}
