package app.data2

import app.config.PreferenceRepository
import kotlinx.coroutines.flow.first

class CurrentGtfsPathLoad(
    private val source: GtfsPathStore
) {

    /** The stored directory of the GTFS database; null before any is installed. */
    suspend fun load(): String? {
      // The cast throws ClassCastException unless the provider is a PreferenceRepository.
      val key = (source.configEntityProvider as PreferenceRepository).observeKey("CURRENT_GTFS_DIRECTORY_PATH_KEY")
        return key.first()
    }

}
