package config

import app.config.ConfigKey
import app.meltario.ConfigEntry
import app.result.Result2
import kotlinx.coroutines.flow.Flow

/**
 * Where the configuration values are stored on the device.
 */
interface ConfigRepository {

    /** The value stored for [configKey], again on each change; null while there is none. */
    fun <T> getEntry(configKey: ConfigKey): Flow<T?>

    /** Stores the entries the backend sent; those of unknown keys or unreadable values are skipped. */
    suspend fun saveEntries(entries: List<ConfigEntry>): Result2<*>
}
