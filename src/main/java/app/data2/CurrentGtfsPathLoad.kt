package app.data2

import app.config.PreferenceRepository
import coroutines.ApplicationScopeHolder

class CurrentGtfsPathLoad(
    private val source: GtfsPathStore
) {

    suspend fun load(): Any? {
      // The cast throws ClassCastException unless the provider is a PreferenceRepository.
      val key = (source.configEntityProvider as PreferenceRepository).observeKey("CURRENT_GTFS_DIRECTORY_PATH_KEY")
        return ApplicationScopeHolder.awaitValue(key)
    }

}
