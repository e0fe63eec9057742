/*
 * Describes one route's service at one stop in one direction, with its schedules and disruptions,
 * as a Lineup.
 */
package app.schedule2

import app.meltario.Disruption as DisruptionDetail
import app.schedule2.ScheduleData as ScheduleDetail

data class StopLineup(
        override val id: Long,
        val agencyId: Long,
        val agencyIdGtfs: String,
        val agencyName: String,
        val stopId: Long,
        val stopIdGtfs: String,
        val stopCode: String,
        val stopName: String,
        val headSign: String,
        val direction: String,
        val routeId: Long,
        val routeIdGtfs: String,
        val routeType: Long,
        val routeShortName: String,
        val routeLongName: String,
        val routeColor: String,
        val textColor: String?,
        val canCreateNotification: Boolean,
        val hasNotification: Boolean,
        val schedules: List<@JvmSuppressWildcards ScheduleDetail>,
        val hasFrequency: Boolean,
        val disruptions: List<@JvmSuppressWildcards DisruptionDetail>
) : Lineup() {
    /**
     * Joins the GTFS agency, route and stop ids and the direction with hyphens. For example, A,
     * 10, 55 and N give A-10-55-N.
     */
    val key: String
        get() = "$agencyIdGtfs-$routeIdGtfs-$stopIdGtfs-$direction"

}
