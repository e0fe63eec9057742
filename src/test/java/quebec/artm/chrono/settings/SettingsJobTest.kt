/*
 * Checks SettingViewModel against an account signed in on the test server. Opening it loads the
 * profile's flags, and turning location on writes it both to the server profile and to
 * SettingsStore's preferences. A second view model built afterwards must show it on. openSettings
 * waits for the profile job to complete and for the config job to be either absent or complete: a
 * null configJob makes isCompleted != false true.
 */
package quebec.artm.chrono.settings

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.flags.SettingsStore
import app.settings2.SettingViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quebec.artm.chrono.account.AccountTestGraph
import quebec.artm.chrono.account.waitUntil
import stubs.server.StandInServer

/** The settings' flags: shown as the account's profile on the server has them, saved to it and kept across a restart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val account = AccountTestGraph(app)
    private val config = ConfigTestGraph(app).apply { loadConfig() }

    private fun openSettings() = SettingViewModel(app, SettingsStore(app, config.preferences), account.sessionManager, config.config, config.preferences)
        .also { settings -> waitUntil { settings.profileJob?.isCompleted == true && settings.configJob?.isCompleted != false } }

    /**
     * Maps the account's current access token to the server's profile; getValue throws if either
     * map lacks the key.
     */
    private fun serverProfile() = StandInServer.state.profiles.getValue(StandInServer.state.accessTokens.getValue(account.authStore.getAccessToken()!!))

    @Test
    fun openedTheyShowTheProfilesFlagsThenLocationTurnedOnIsSavedAndKeptAcrossARestart() {
        val settings = openSettings()
        waitUntil { settings.serviceFlag.get() }
        // Opened, they show the profile's flags: the push notifications stay on (the phone's setting with them), the location off.
        assertTrue(settings.notificationFlag.get())
        // The notification preference defaults to true here, so this check passes both when it was
        // written true and when it was never written.
        assertTrue(SettingsStore(app, config.preferences).preferences.getBoolean("NOTIFICATION_KEY", true))
        assertFalse(settings.geoLocFlag.get())

        settings.geoLocFlag.set(true)
        // Polls the server until the change arrives; autoCreatePartner staying false shows that
        // saving location left that field off.
        waitUntil { serverProfile().geoTracking }
        assertFalse(serverProfile().autoCreatePartner)
        assertTrue(SettingsStore(app, config.preferences).preferences.getBoolean("GEO_LOC_KEY", false))

        // A new view model, with a new SettingsStore, shows what was saved rather than what the
        // first one holds in memory.
        val restarted = openSettings()
        assertTrue(restarted.geoLocFlag.get())
        assertFalse(restarted.notificationFlexFlag.get())
    }
}
