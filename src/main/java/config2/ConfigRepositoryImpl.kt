/*
 * Adapts config.ConfigRepository to the app's ConfigRepository: observe passes each key straight
 * to configDataSource, and load saves the fetched configs only on Success.
 */
package config2

import app.booking4.FetchAppConfigsAction
import app.config.ConfigKey
import app.result.Success
import app.repository.ConfigRepository
import javax.inject.Inject

/**
 * With no fetch action injected, load returns null and saves nothing.
 */
class ConfigRepositoryImpl @Inject constructor(
    val configDataSource: config.ConfigRepository,
    private val fetchAppConfigs: FetchAppConfigsAction? = null
) : ConfigRepository {

    override fun <T> observe(key: ConfigKey) = configDataSource.getEntry<T>(key)

    /** Keeps the backend's values; when the fetch fails, the values kept before stay. */
    override suspend fun load(): Any? = when (val fetched = fetchAppConfigs?.invoke()) {
        is Success -> configDataSource.saveEntries(fetched.value)
        else -> fetched
    }
}
