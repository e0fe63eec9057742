package app.data2

import androidx.lifecycle.MutableLiveData
import app.config.ConfigKeyEntryProvider
import app.config.PreferenceRepository
import app.db.ext.createDataKey
import javax.inject.Inject
import javax.inject.Named
import app.result.Failure
import app.result.Result2
import app.result.Success

class GtfsPathStore @Inject constructor(
    @Named("RealmConfigEntryProvider") val configEntityProvider: ConfigKeyEntryProvider
) {

    val liveData = MutableLiveData()

    /**
     * The key must match the one CurrentGtfsPathLoad observes; any Exception, including a failed
     * cast, becomes Failure.
     */
    suspend fun setGtfsDirectoryPath(path: String?): Result2<*> {
        return try {
            (configEntityProvider as PreferenceRepository).savePreference(
               "CURRENT_GTFS_DIRECTORY_PATH_KEY".createDataKey(),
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
                "CURRENT_TRAFFIC_DIRECTORY_PATH_KEY".createDataKey(),
                path
            )
            Success(Unit)
        } catch (error: Exception) {
            Failure(error)
        }
    }

}
