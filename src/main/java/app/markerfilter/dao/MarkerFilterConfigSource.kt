package app.markerfilter.dao

import app.entity.ChronoMetaEntity
import kotlinx.coroutines.flow.Flow

/** The map's marker filter (marker_filter_config_table), for MarkerFilterConfigRepository. */
interface MarkerFilterConfigSource {
    fun getFilterConfig(): ChronoMetaEntity?

    /** The filter, again each time it changes; null while there is none. */
    fun flowOrNull(): Flow<ChronoMetaEntity?>

    fun insertFilterConfig(config: ChronoMetaEntity)

    fun updateConfig(config: ChronoMetaEntity)
}
