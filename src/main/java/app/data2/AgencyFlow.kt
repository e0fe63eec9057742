package app.data2

import app.data3.Account
import app.db.ext.toAgencyModel
import app.model.AgencyWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * The agencies of the schedule database, again each time a database is loaded or installed: the
 * lines and stops screens reload what they show on each emission.
 */
val TransitRepository.agencyFlow: Flow<List<AgencyWrapper>>
    get() = getStatus()
        .filter { it is DbLoadedEvent || it is DbLoadingSuccessEvent }
        .map { getRealmInstance().use { realm -> realm.where(Account::class.java).findAll().map { it.toAgencyModel() } } }

/** [agencyFlow] under the names some screens use. */
val TransitRepository.agencyZone: Flow<List<AgencyWrapper>> get() = agencyFlow

@JvmName("agencyFlowOf")
fun TransitRepository.getAgencyFlow(): Flow<List<AgencyWrapper>> = agencyFlow

// The schedule database and its loaders under the names the repository's operations use.
val TransitRepository.realm get() = getRealmInstance()
val TransitRepository.routeDataSource get() = tripData
val TransitRepository.headsignDao get() = headsignFromGtfs

/**
 * [TransitRepository.getStopSchedule] under the argument names the stop's timetable passes: the
 * GTFS route id ([date]), the line number ([routeId]), the stop code ([stopId]), the direction, the
 * GTFS stop id ([selectedStopId]), the agency's row id ([scheduleCount]) and which visit of the stop
 * on a trip ([trip], from 1), for the day of [calendar] (a copy is handed on: the lookup moves it).
 */
suspend fun TransitRepository.getStopSchedule(
    calendar: java.util.Calendar, date: String, routeId: String, stopId: String, direction: Long,
    selectedStopId: String, scheduleCount: Long, trip: Int,
) = getStopSchedule(calendar.clone() as java.util.Calendar, date, routeId, stopId, direction, selectedStopId, scheduleCount, trip)

/** The schedule database's own queries (GtfsRepository), as the repository's operations name them. */
val TransitRepository.routeSource get() = realmGtfsRepository
