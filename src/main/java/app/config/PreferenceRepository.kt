/*
 * Reads and writes DataStore preferences. observeKey serves string lookups for
 * ConfigKeyEntryProvider by building a string key and delegating to observePreference.
 * savePreference writes or removes a key and reports an IOException as Failure instead of throwing
 * it.
 */
package app.config

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.IOException
import javax.inject.Inject
import app.result.Failure
import app.result.Result2
import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class PreferenceRepository @Inject constructor(
    private val dataStore: DataStore<Preferences>
) : ConfigKeyEntryProvider {

    /**
     * A name that is absent from the store emits null.
     */
    override fun observeKey(key: String): Flow<String?> = observePreference(stringPreferencesKey(key))

    /** The key's value, again on each change; a store that cannot be read counts as empty. */
    fun <T> observePreference(key: Preferences.Key<T>): Flow<T?> =
        dataStore.data
            .catch { if (it is IOException) emit(emptyPreferences()) else throw it }
            .map { it[key] }

    /**
     * Only an IOException becomes Failure; any other exception from edit reaches the caller.
     */
    suspend fun <T> savePreference(key: Preferences.Key<T>, value: T?): Result2<Unit> {
        return try {
            // edit applies the change as one transaction and suspends until it is written, so
            // Success means the write completed.
            dataStore.edit { preferences ->
                // A null value removes the key.
                if (value == null) preferences.remove(key) else preferences[key] = value
            }
            Success(Unit)
        } catch (e: IOException) {
            Failure(e)
        }
    }
}
