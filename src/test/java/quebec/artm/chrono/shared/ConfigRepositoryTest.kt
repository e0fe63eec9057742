/*
 * Saves a batch of raw key-value pairs through SharedPrefsConfigRepository and reads them back
 * through ConfigRepositoryImpl's typed accessors, each as the first value of a flow. The batch
 * covers a 0/1 flag, a boolean sent as text, a number, an unparsable number, a string and a key
 * that ConfigKey lacks. Bad entries read as null while the rest of the batch is still kept. The
 * second test reads without saving anything: an unsent flag reads true, an unsent string null.
 */
package quebec.artm.chrono.shared

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.config.ConfigKey
import app.config.PreferenceRepository
import app.meltario.ConfigEntry
import app.settings.AppPreferences
import config.SharedPrefsConfigRepository
import config2.ConfigRepositoryImpl
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The configuration the backend sends, as the app stores it (SharedPrefsConfigRepository over the
 * preferences DataStore) and reads it back through the app's ConfigRepository.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigRepositoryTest {
    private val application = RuntimeEnvironment.getApplication()
    /**
     * The DataStore file has a fixed name, and the second test expects to find no entries in it.
     */
    private val store = SharedPrefsConfigRepository(
        AppPreferences(application),
        PreferenceRepository(PreferenceDataStoreFactory.create { File(application.filesDir, "config_test.preferences_pb") })
    )
    private val repository = ConfigRepositoryImpl(store)

    @Test
    fun eachEntryIsKeptUnderItsKeysTypeAndUnreadableOnesAreSkipped() = runBlocking {
        store.saveEntries(
            listOf(
                ConfigEntry("BIXI_SERVICE_ENABLED", "0"),
                ConfigEntry("CHRONO_NFC_READING_ACTIVATE", "1"),
                ConfigEntry("CHRONO_PURCHASE_ACTIVATE", "true"),
                ConfigEntry("RATING_FAVS_COUNT", "5"),
                ConfigEntry("TRANSIT_FARE_LIMIT", "five"),
                ConfigEntry("MELTARIO_PHONE_NUMBER", "5145551234"),
                ConfigEntry("NOT_A_KEY_OF_THIS_VERSION", "x"),
            )
        )
        // "0" reads as false both through the generic flag accessor and the dedicated Bixi one.
        assertEquals(false, repository.observeFlag(ConfigKey.BIXI_SERVICE_ENABLED).first())
        assertEquals(false, repository.observeBixiServiceEnabled().first())
        assertEquals(true, repository.get(ConfigKey.CHRONO_NFC_READING_ACTIVATE).first())
        // a boolean sent as text rather than 0/1 is not kept
        assertNull(repository.observeConfigValue(ConfigKey.CHRONO_PURCHASE_ACTIVATE).first())
        // "5" parses to 5, while "five" yields null rather than an error.
        assertEquals(5, repository.observe<Int>(ConfigKey.RATING_FAVS_COUNT).first())
        assertNull(repository.observe<Int>(ConfigKey.TRANSIT_FARE_LIMIT).first())
        assertEquals("5145551234", repository.observeEntry(ConfigKey.MELTARIO_PHONE_NUMBER).first())
    }

    @Test
    fun aSwitchTheBackendHasNotSentCountsAsOn() = runBlocking {
        assertEquals(true, repository.observeFlag(ConfigKey.CHRONO_MELTARIO_STATION_ACTIVATED).first())
        assertNull(repository.observeEntry(ConfigKey.RATING_EMAIL).first())
    }
}
