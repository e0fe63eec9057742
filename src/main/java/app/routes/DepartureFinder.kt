/*
 * Resolves a route, stop and agency from a Realm with fallback lookups, then builds the departures
 * of every route sharing that route's short name at the stop. For a date other than today, or when
 * today's first departure is still ahead, the previous day's overnight entries are put in front.
 * For today, departures before the current Montreal time are removed, and predictive traffic is
 * merged in when its Realm is readable. The result is wrapped with the route, stop and stop-info
 * models in a ScheduleBundle.
 */
package app.routes

import android.text.format.DateUtils
import app.card.ui.AppUtils
import app.data3.Account
import app.data3.Message2
import app.data3.Newsletter
import app.data3.Order
import app.db.ext.toStopModel
import app.model.ParsedResponse
import app.model.RouteWrapper
import app.model.StopDetailsWrapper
import app.model.StopScheduleWrapper
import app.repo.PredictiveTrafficRepository
import app.repo.TransitRepository
import app.result.Success
import app.schedule3.DepartureMergers
import app.schedule3.ScheduleBuilder
import chrono.artm.quebec.realm_client.data.MissingAgencyException
import chrono.artm.quebec.realm_client.data.MissingRouteException
import chrono.artm.quebec.realm_client.data.MissingStopException
import io.realm.Realm
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject

class DepartureFinder @Inject constructor(
    val gtfsRepository: TransitRepository,
    val predictiveTrafficRepository: PredictiveTrafficRepository
) {
    /** The departures of a route in a direction at a stop on the day of [cal] (TransitRepository's getStopSchedule). */
    suspend operator fun invoke(cal: Calendar, routeId: String, routeNumber: String, stopCode: String, direction: Long, stopId: String, agencyId: Long, occurrence: Int) =
        withGtfsRealm { findDepartures(it, cal, routeId, routeNumber, stopCode, direction, stopId, agencyId, occurrence) }

     /**
      * invoke passes direction as serviceTime, agencyId as system and occurrence as quantity. The
      * caller's cal is changed here: its time zone is set and, on the overnight path, it is moved
      * back one day.
      */
     suspend fun findDepartures(realm: Realm, cal: Calendar, routeId: String, routeNumber: String, stopCode: String, serviceTime: Long, stopId: String, system: Long, quantity: Int): Success<ScheduleBundle>  {

        val route: Order
        // The route is looked up by id, then by short name, and MissingRouteException is thrown
        // when both lookups miss.
        route = gtfsRepository.queryRouteByRouteId(system, realm, routeId)
            ?: gtfsRepository.findRouteByShortName(system, realm, routeNumber)
                    ?: throw MissingRouteException


        val stop: Newsletter

        // Look up the stop by id first, then by code among the stops served by the route
        stop = realm.where(Newsletter::class.java)
            .equalTo("stopId", stopId)
            .equalTo("agencyId", system)
            .findFirst()
            ?: realm.where(Newsletter::class.java)
                    .equalTo("stopCode", stopCode)
                    .equalTo("agencyId", system)
                    .findAll().firstOrNull { it.template.contains(route.orderId) }
                    ?: throw MissingStopException


        val agency: Account = gtfsRepository.queryAgencyById(realm, system)
            ?: throw MissingAgencyException


        val routeModel: RouteWrapper? = AppUtils.toRouteModel(route, agency)
        val stopModel: ParsedResponse? = stop.toStopModel()


        // A Message2 matches when the stop's id is in either stopIdF or stopIdS, and only the
        // first match is used.
        val stopInfo = realm.where(Message2::class.java)
            .equalTo("stopIdF", stop.newsletterId)
            .or()
            .equalTo("stopIdS", stop.newsletterId)
            .findFirst()

        val stopInfoModel: StopDetailsWrapper? = if (stopInfo != null) {
                StopDetailsWrapper(
                    stopInfo.subject,
                    stopInfo.body ?: "",
                    stopInfo.sentAt,
                    stopInfo.receivedAt,
                    stopInfo.readAt,
                    stopInfo.expiresAt
                )
            } else {
                null
            }
            val calToday = Calendar.getInstance()
            // This sets calToday to cal's date with hour, minute and second at zero, and it is
            // only passed on to the predictive traffic merge.
            calToday[cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DATE], 0, 0] = 0

            val headSign = gtfsRepository.findRouteHeadSign(realm, route.orderId, serviceTime)

            if (routeModel != null) {
                // The outbound headsign is an empty string when either the headsign or its fare
                // record is missing.
                routeModel.headsignOutbound = if (headSign == null) "" else gtfsRepository.queryFareById(realm, headSign.noCount)?.folderName ?: ""
            }

            // Routes are gathered by the found route's createdAt and note values, so departures of
            // all its matching variants are merged.
            val routes = realm.where(Order::class.java)
                .equalTo("agencyId", route.createdAt)
                .equalTo("shortName", route.note).findAll()

            var list = routes.map{ it.orderId }

            val nowTimeZone = TimeZone.getTimeZone("America/Montreal")
            // The times are zero-padded 24-hour strings, so comparing them as text orders them,
            // for example "09:05" < "10:00".
            val displayedFormat: DateFormat = SimpleDateFormat("HH:mm")
            displayedFormat.timeZone = nowTimeZone

            cal.timeZone = nowTimeZone
            val isQueryingToday: Boolean = DateUtils.isToday(cal.time.time)
            var nowTime: String = displayedFormat.format(cal.time)

            var firstEntries = ScheduleBuilder.getEntriesBeforeMidnight(realm, gtfsRepository, cal, list, serviceTime, stop.newsletterId, quantity, false)
            var resultList: List<StopScheduleWrapper>

            // When today's earliest departure has already passed, for example now "08:00" and
            // first "05:30", the previous day's entries are not added.
            if (isQueryingToday && firstEntries.isNotEmpty() && nowTime.compareTo(firstEntries[0].time) >= 0) {
                resultList = firstEntries
            } else {
                // Prepend the previous service day's entries that run past midnight
                cal.add(Calendar.DAY_OF_MONTH, -1)

                var lastEntries = ScheduleBuilder.shiftOvernightEntries(realm, gtfsRepository,
                    cal,list, serviceTime, stop.newsletterId, quantity)
                resultList = lastEntries + firstEntries

            }

            if (resultList.isNotEmpty()) {
                if(resultList[0].frequency!= null && isQueryingToday){
                    var startIndex = 0
                    var noNext = true

                    // This counts the leading entries at or before now, for example 07:50, 08:00
                    // and 08:10 with now 08:05 gives startIndex 2, so nowTime becomes 08:00.
                    for(item in resultList){
                        if(item.time <= nowTime) {
                            startIndex++
                        } else {
                            noNext = false
                            break
                        }
                    }

                    // Keep the last departure already passed for frequency-based service
                    if (!noNext && startIndex > 0) {
                        nowTime = resultList[startIndex - 1].time
                    }

                }
            }

            if (isQueryingToday) {
                // Entries equal to nowTime are kept, so for frequency service the last passed
                // departure is still shown.
                resultList = resultList.filter{ item -> item.time >= nowTime }
            }

            // The merge runs only when the predictive Realm is readable and the route model has an
            // agency id, and the stop id is passed as an Int.
            if (predictiveTrafficRepository.isRealmReadable()) {
                val agencyId: String? = routeModel?.agency?.agencyId

                if(agencyId!=null)
                DepartureMergers.loadPredictiveTraffic(realm, resultList, stop.newsletterId.toInt(), agencyId, calToday, gtfsRepository, predictiveTrafficRepository)
            }


        // The route, stop and stop-info models may each be null.
        val result = ScheduleBundle(routeModel, stopModel, stopInfoModel, resultList
        )

        return  Success(result);

    }
}
