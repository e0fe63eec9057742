package quebec.artm.chrono.start

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.config.ConfigKey
import app.meltario.ConfigEntry
import config2.ConfigRepositoryImpl
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.ui.main.MainActivity
import quebec.artm.chrono.account.offMain

/** The backend's configuration as the main screen fetches it on start and follows its changes. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainConfigTest : AppScreen() {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        animationsOffLocationLet()
        controller = launchMain()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    /**
     * The cast to ConfigRepositoryImpl reaches configDataSource; another repository type would
     * fail here.
     */
    private val config get() = controller.get().configRepository as ConfigRepositoryImpl

    /**
     * Returns the first value the repository emits for the key, possibly null, read off the main
     * thread.
     */
    private fun kept(key: ConfigKey) = offMain { config.observe<String>(key).first() }

    /** The backend changes a value while the screen runs (a later start's fetch). */
    private fun backendSends(vararg entries: Pair<ConfigKey, String>) =
        offMain { config.configDataSource.saveEntries(entries.map { ConfigEntry(it.first.name, it.second) }) }

    @Test
    fun asksForTheUpdateWhenTheBackendRaisesTheMandatoryVersion() {
        // Waits until the start's values are kept, so the entries saved next arrive as a change.
        waitUntil { kept(ConfigKey.CHRONO_FAQ_URL_FR) != null }
        backendSends(ConfigKey.ANDROID_LATEST_VERSION to "99999", ConfigKey.ANDROID_LATEST_MANDATORY to "99999")
        waitUntil { controller.get().supportFragmentManager.findFragmentByTag("TutorialMenu") != null }
    }

    @Test
    fun asksForANewVersionRaisedWhileStoppedOnceTheScreenStartsAgain() {
        // Uncaught exceptions from any thread are collected here instead of ending the run; the
        // old handler is restored before the assertion.
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        waitUntil { kept(ConfigKey.CHRONO_FAQ_URL_FR) != null }
        // The screen stays stopped while the new values arrive.
        controller.pause().stop()
        // Unlike the test above, the mandatory version here differs from the latest one.
        backendSends(ConfigKey.ANDROID_LATEST_VERSION to "99999", ConfigKey.ANDROID_LATEST_MANDATORY to "21000")
        // The version check reruns on the new values while the screen is stopped.
        repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        controller.start().resume()
        waitUntil { controller.get().supportFragmentManager.findFragmentByTag("TutorialMenu") != null }
        Thread.setDefaultUncaughtExceptionHandler(handler)
        // No exception may have been thrown while the stopped screen rechecked the version.
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun hidesTheCardReaderButtonWhenTheBackendTurnsCardReadingOff() {
        val activity = controller.get()
        // Waits for the button to show first, so the next wait sees a change rather than the
        // starting state.
        waitUntil { activity.isOnMainTab() && activity.binding.fabQuinary.visibility == View.VISIBLE }
        backendSends(ConfigKey.CHRONO_NFC_READING_ACTIVATE to "0")
        waitUntil { activity.binding.fabQuinary.visibility != View.VISIBLE }
    }
}
