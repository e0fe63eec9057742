package config

import app.config.ConfigKeyEntryProvider
import app.settings.AppPreferences
import javax.inject.Inject
import javax.inject.Named

/**
 * Injected with the ConfigKeyEntryProvider bound under the name "ConfigEntryProvider".
 */
class SharedPrefsConfigRepository @Inject constructor(
    private val sharedPreferenceManager: AppPreferences,
    @Named("ConfigEntryProvider")
    private val configKeyEntryProvider: ConfigKeyEntryProvider
) : ConfigRepository {

}
