package app.meltario

/**
 * The data-class copy of [MarkerFilter] as Kotlin callers name it (the map layers' switches): the
 * filter with the flags given changed and the others kept.
 */
fun MarkerFilter.copy(
    busEnabled: Boolean = this.busEnabled,
    trainEnabled: Boolean = this.trainEnabled,
    metroEnabled: Boolean = this.metroEnabled,
    bixiEnabled: Boolean = this.bixiEnabled,
    ralriVioEnabled: Boolean = this.ralriVioEnabled,
    shuttleEnabled: Boolean = this.shuttleEnabled,
    remEnabled: Boolean = this.remEnabled,
    flexEnabled: Boolean = this.flexEnabled,
    meltarioStationEnabled: Boolean = this.meltarioStationEnabled
) = MarkerFilter(busEnabled, trainEnabled, metroEnabled, bixiEnabled, ralriVioEnabled, shuttleEnabled, remEnabled, flexEnabled,
    meltarioStationEnabled)
