package app.entity

/**
 * The map's marker filter (marker_filter_config_table, one row, id 1): which kinds of markers are
 * shown. The defaults are those the migrations give a new column (flex off, the others on).
 */
data class ChronoMetaEntity(
    val id: Long,
    val isBusEnabled: Boolean = true,
    val isTrainEnabled: Boolean = true,
    val isMetroEnabled: Boolean = true,
    val isRalriVioEnabled: Boolean = true,
    val isShuttleEnabled: Boolean = true,
    val isREMEnabled: Boolean = true,
    val isBixiEnabled: Boolean = true,
    val isMeltarioStationEnabled: Boolean = true,
    val isFlexEnabled: Boolean = false,
)
