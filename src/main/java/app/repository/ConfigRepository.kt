package app.repository

import app.config.ConfigKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The app's configuration: the values the backend sends and the app keeps.
 */
interface ConfigRepository {

    /** The value kept for [key] (of the key's type), again on each change; null while there is none. */
    fun <T> observe(key: ConfigKey): Flow<T?>

    /** Fetches the values the backend sends and keeps them (the main screen's start, `collectFlow`); answers how it went. */
    suspend fun load(): Any?

    fun observeEntry(key: ConfigKey): Flow<String?> = observe(key)

    fun observeConfigValue(key: ConfigKey): Flow<Boolean?> = observe(key)

    fun get(key: ConfigKey): Flow<Boolean?> = observe(key)

    /** A switch of the backend; one the backend has not sent counts as on. */
    fun observeFlag(key: ConfigKey): Flow<Boolean> = observe<Boolean>(key).map { it != false }

    fun observeBixiServiceEnabled(): Flow<Boolean> = observeFlag(ConfigKey.BIXI_SERVICE_ENABLED)
}
