package app.data2

import app.result.Result2
import app.routes.RouteScheduleData
import io.realm.Realm

// A favourite stop as the favourites list shows it: its line, the stop and the next departures,
// read from the schedule database (DatabaseLoadCheck).

fun TransitRepository.getRealm(): Realm = getRealmInstance()

@Suppress("UNCHECKED_CAST")
suspend fun TransitRepository.getFillFavorite(
    gtfsAgencyId: String,
    gtfsRouteId: String,
    gtfsStopId: String,
    direction: Long,
    stopOccurrence: Int,
): Result2<RouteScheduleData> = DatabaseLoadCheck(
    this, "[getFillFavorite]", this, gtfsAgencyId, gtfsRouteId, gtfsStopId, direction, stopOccurrence,
).check() as Result2<RouteScheduleData>
