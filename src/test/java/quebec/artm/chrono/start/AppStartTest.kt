package quebec.artm.chrono.start

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.utility.DatabaseViewModel
import chrono.artm.quebec.chronoutils.receivers.ConnectivityReceiver
import com.google.common.eventbus.Subscribe
import connectivity.ConnectivityChanged
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.R
import quebec.artm.chrono.db.background.PredictiveDBUpdateWorker
import quebec.artm.chrono.ui.webview.WebViewActivity

/** The app's start: the manifest's application class builds its own graph in onCreate. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CustomApplication::class)
// A sandbox of its own (as the start command's): what the app's start sets up for the process stays here.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @After
    fun forgetTrustKit() = resetTrustKit()

    @Test
    fun startsWithItsGraphAndRunsItsWorkers() {
        val app = ApplicationProvider.getApplicationContext<Application>() as CustomApplication

        // The saved theme (none yet: follow the system) is applied at start.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())

        // WorkManager gets the app's worker factory, which builds the crowding-database worker
        // from the graph (the default factory can't: the worker's constructor takes the graph's
        // loaders, so the work would fail at once). Robolectric's process is named here, so that
        // this WorkManager runs its work.
        val background = Executors.newSingleThreadExecutor()
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().setWorkerFactory(app.workManagerConfiguration.workerFactory)
            .setExecutor(background).setTaskExecutor(background).setDefaultProcessName(Application.getProcessName()).build())
        val request = OneTimeWorkRequest.Builder(PredictiveDBUpdateWorker::class.java).build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request).result.get()
        var info = workManager.getWorkInfoById(request.id).get()!!
        val end = System.currentTimeMillis() + 20_000
        while (info.state == WorkInfo.State.ENQUEUED && info.runAttemptCount == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            info = workManager.getWorkInfoById(request.id).get()!!
        }
        assertNotEquals(WorkInfo.State.FAILED, info.state)
        assertNotEquals(WorkInfo.State.ENQUEUED to 0, info.state to info.runAttemptCount)
    }

    @Test
    fun injectsTheConnectivityReceiverThatTogglesTheOfflineBanner() {
        val app = ApplicationProvider.getApplicationContext<Application>() as CustomApplication
        val changes = mutableListOf<Boolean>()
        // The receiver that MainActivity registers is injected through the app's injector map,
        // with the app's one event bus, on which the main screen hears the change.
        val first = ConnectivityReceiver().apply { onReceive(app, Intent(ConnectivityManager.CONNECTIVITY_ACTION)) }
        first.eventBus.register(object {
            @Subscribe
            fun on(change: ConnectivityChanged) { changes += change.isConnected }
        })
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        ConnectivityReceiver().onReceive(app, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertEquals(listOf(false), changes)
    }

    @Test
    fun injectsAnActivityThatTheInjectorMapNames() {
        // The in-app page (terms, FAQ...): its view model factory, analytics and message manager
        // come from the graph, through the app's injector map, as the activity is created.
        val url = "https://example.org/conditions"
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, Intent()
            .putExtra(WebViewActivity.KEY_TYPE, WebViewActivity.WebViewType.CUSTOM.value)
            .putExtra(WebViewActivity.KEY_URL, url)).setup().get()
        assertTrue(activity.viewModel is DatabaseViewModel)
        assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}

