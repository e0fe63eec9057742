package app.repository

import app.booking4.LoadCurrentItemAction
import app.card.ui.toConfig
import app.meltario.MarkerFilter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The marker filter kept in the local database (one row); every kind but flex is shown until the
 * user saves a filter.
 */
class MarkerFilterConfigRepository2 @Inject constructor(
    val localMarkerFilterConfigSource: app.booking4.MarkerFilterConfigRepository
) : MarkerFilterConfigRepository {

    override val markerFilter: Flow<MarkerFilter>
        get() = saveFilterConfig()

    /** The stored filter, again each time it is saved. */
    fun saveFilterConfig(): Flow<MarkerFilter> =
        localMarkerFilterConfigSource.markerFilterConfigDAO.flowOrNull()
            .map { it?.toConfig() ?: MarkerFilter(0) }
            .flowOn(Dispatchers.IO)

    /** The stored filter now. */
    suspend fun loadFilterConfig(): MarkerFilter = loadLastFilterConfig()

    suspend fun loadLastFilterConfig(): MarkerFilter = withContext(Dispatchers.IO) {
        LoadCurrentItemAction(localMarkerFilterConfigSource).loadCurrentItem() as MarkerFilter
    }
}
