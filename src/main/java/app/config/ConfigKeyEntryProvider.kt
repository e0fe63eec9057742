package app.config

import kotlinx.coroutines.flow.Flow

/** A key-value settings store (a Preferences DataStore; PreferenceRepository). */
interface ConfigKeyEntryProvider {
    /** The string stored under [key], again on each change; null while there is none. */
    fun observeKey(key: String): Flow<String?>
}
