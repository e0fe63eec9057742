package stationlist

import chrono.artm.quebec.chronoutils.common.location.Location

/**
 * One bike-share station of the station list: its id and name, where it stands, and its live counts
 * (bikes to take, docks to return one to).
 */
data class StationListItem(
    val stationId: String,
    val name: String,
    val position: Location,
    val bikes: Long,
    val docks: Long,
)
