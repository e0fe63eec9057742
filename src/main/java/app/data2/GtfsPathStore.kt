package app.data2

import androidx.lifecycle.MutableLiveData
import app.config.ConfigKeyEntryProvider
import app.config.PreferenceRepository
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import javax.inject.Named
import app.result.Failure
import app.result.Result2
import app.result.Success
import quebec.artm.chrono.db.RealmDbType

class GtfsPathStore @Inject constructor(
    @Named("RealmConfigEntryProvider") val configEntityProvider: ConfigKeyEntryProvider
) {

    /** The GTFS database's directory, once a newly extracted one is in place (TransitRepository observes it). */
    val liveData = MutableLiveData<String?>()

    /**
     * Points the app at a newly extracted database: the schedule one at once (through [liveData],
     * on the main thread), the crowding one through its stored directory.
     */
    suspend fun updateRealmConfiguration(dbType: RealmDbType, path: String) {
        when (dbType) {
            RealmDbType.GTFS -> liveData.value = path
            RealmDbType.TRAFFIC -> if (setTrafficDirectoryPath(path) is Failure) {
                throw IllegalStateException("Traffic directory path could not be stored")
            }
        }
    }

    /**
     * The key must match the one CurrentGtfsPathLoad observes; any Exception, including a failed
     * cast, becomes Failure.
     */
    suspend fun setGtfsDirectoryPath(path: String?): Result2<*> {
        return try {
            (configEntityProvider as PreferenceRepository).savePreference(
               stringPreferencesKey("CURRENT_GTFS_DIRECTORY_PATH_KEY"),
                path
            )
            Success(Unit)
        } catch (error: Exception) {
            Failure(error)
        }
    }

    /**
     * Same as setGtfsDirectoryPath but stored under the traffic key; null is passed through.
     */
    suspend fun setTrafficDirectoryPath(path: String?): Result2<*> {
        return try {
            (configEntityProvider as PreferenceRepository).savePreference(
                stringPreferencesKey("CURRENT_TRAFFIC_DIRECTORY_PATH_KEY"),
                path
            )
            Success(Unit)
        } catch (error: Exception) {
            Failure(error)
        }
    }

}
