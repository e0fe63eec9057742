/*
 * Implements ConfigRepository by forwarding reads and saves to a LocalConfigDataSource built from
 * the injected entry provider, and exposes the injected AppPreferences through
 * preferencesProvider.
 */
package config

import app.booking4.LocalConfigDataSource
import app.config.ConfigKey
import app.config.ConfigKeyEntryProvider
import app.meltario.ConfigEntry
import app.settings.AppPreferences
import javax.inject.Inject
import javax.inject.Named

class SharedPrefsConfigRepository @Inject constructor(
    private val sharedPreferenceManager: AppPreferences,
    @Named("ConfigEntryProvider")
    private val configKeyEntryProvider: ConfigKeyEntryProvider
) : ConfigRepository {

    /**
     * Created once per repository, so getEntry and saveEntries work on the same data source.
     */
    private val localConfigDataSource = LocalConfigDataSource(configKeyEntryProvider)

    /** The app's preferences, where the tutorial flags are kept. */
    val preferencesProvider: AppPreferences
        get() = sharedPreferenceManager

    /**
     * The caller chooses T, and it is passed straight through to the data source without any
     * conversion here.
     */
    override fun <T> getEntry(configKey: ConfigKey) = localConfigDataSource.getEntry<T>(configKey)

    override suspend fun saveEntries(entries: List<ConfigEntry>) = localConfigDataSource.saveEntries(entries)
}
