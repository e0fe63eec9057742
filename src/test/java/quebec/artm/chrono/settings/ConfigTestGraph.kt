package quebec.artm.chrono.settings

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.api.ChronoApi
import app.config.PreferenceRepository
import app.flags.LocationDefaults
import app.meltario.ConfigEntry
import app.settings.AppPreferences
import config.SharedPrefsConfigRepository
import config2.ConfigRepositoryImpl
import java.io.File
import kotlinx.coroutines.runBlocking
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer

/**
 * The app's configuration as its modules wire it (the preferences DataStore under the local store,
 * ConfigRepositoryImpl over it), and the backend client, against the stand-in server.
 */
class ConfigTestGraph(val app: Application) {
    init {
        StandInServer.startForApp()
    }

    val preferences = AppPreferences(app)
    val store = SharedPrefsConfigRepository(
        preferences,
        PreferenceRepository(PreferenceDataStoreFactory.create { File(app.filesDir, "config${System.nanoTime()}.preferences_pb") })
    )
    val config = ConfigRepositoryImpl(store)
    val chronoApi: ChronoApi = Retrofit.Builder()
        .baseUrl(LocationDefaults(app).baseAddress)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ChronoApi::class.java)

    /** The backend's settings of the app, kept on the device, as the app's start loads them. */
    fun loadConfig() = runBlocking {
        store.saveEntries(chronoApi.getAppConfigs().execute().body()!!.appConfigs.map { ConfigEntry(it.key, it.value) })
    }
}
