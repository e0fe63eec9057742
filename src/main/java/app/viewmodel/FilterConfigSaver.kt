/*
 * Writes one MarkerFilter through SaveSettingsLambda to the repository's local config source on
 * the IO dispatcher; save() suspends until that write returns, and the repository cast throws for
 * other implementations.
 */
package app.viewmodel

import app.booking4.SaveSettingsLambda
import app.meltario.MarkerFilter
import app.repository.MarkerFilterConfigRepository2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilterConfigSaver(val viewModel: FilterViewModel, val config: MarkerFilter) {

    suspend fun save() {
        val source = (viewModel.markerFilterConfigRepository as MarkerFilterConfigRepository2).localMarkerFilterConfigSource
        withContext(Dispatchers.IO) {
            SaveSettingsLambda(source, config)()
        }
    }

}
