package app.card.ui

import app.entity.ChronoMetaEntity
import app.meltario.MarkerFilter

/** The stored filter row as the map's marker filter. */
fun ChronoMetaEntity.toConfig(): MarkerFilter = MarkerFilter(
    isBusEnabled,
    isTrainEnabled,
    isMetroEnabled,
    isBixiEnabled,
    isRalriVioEnabled,
    isShuttleEnabled,
    isREMEnabled,
    isFlexEnabled,
    isMeltarioStationEnabled
)
