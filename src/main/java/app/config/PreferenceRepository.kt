package app.config

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.db.ext.createDataKey
import java.io.IOException
import javax.inject.Inject
import lm.p_2
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.flow4.j1

class PreferenceRepository @Inject constructor(
    private val dataStore: DataStore<Preferences>
) : ConfigKeyEntryProvider {

    fun observeKey(key: String): FlowDispatcher = observePreference(createDataKey(key))
    fun <T> observePreference(key: Preferences.Key<T>): FlowDispatcher {
        val preferences = p_2(dataStore.data, j1(2, null))
        return FlowDispatcher(0, preferences, key)
    }

    /**
     * Only IOException becomes a Failure. Any other exception thrown during the edit reaches the
     * caller.
     */
    suspend fun <T> savePreference(key: Preferences.Key<T>, value: T): Result2<Unit> {
        return try {
            dataStore.edit { preferences ->
                preferences[key] = value
            }
            Success(Unit)
        } catch (e: IOException) {
            Failure(e)
        }
    }
}
