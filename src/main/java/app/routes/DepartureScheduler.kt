/*
 * Builds the schedule data for one route at one stop. It looks up the account and trip in Realm,
 * turns them into route and stop models and resolves the headsign. It then collects scheduled
 * departures, adding the previous day's overnight entries when needed, and trims them against the
 * current Eastern time. Times of 24:00 and later are rewritten as next-day hours, and predictive
 * traffic is merged in when readable. Each early return still yields a Success, carrying whatever
 * fields were filled so far.
 */
package app.routes

import app.card.ui.AppUtils
import app.data3.Account
import app.data3.Order
import app.db.ext.toStopModel
import app.model.ParsedResponse
import app.model.RouteWrapper
import app.model.StopScheduleWrapper
import app.repo.GtfsRepository
import app.repo.PredictiveTrafficRepository
import app.schedule3.DepartureMergers
import app.schedule3.ScheduleBuilder
import io.realm.Realm
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import app.result.Success

public class DepartureScheduler @Inject constructor(
    private val gtfsRepository: GtfsRepository,
    private val predictiveTrafficRepository: PredictiveTrafficRepository
) {

    /**
     * Limits only the non-frequency path; the frequency path keeps at most one entry.
     */
    private val maxDepartures = 10 // Max 10 departures

    suspend fun fetchDepartures(
        realm: Realm,
        userAccount: String,
        direction: String,
        folderId: String,
        selectedDate: Long,
        timeQuery: Int
    ): Success<RouteScheduleData> {
        val eastern = TimeZone.getTimeZone("America/Montreal")
        // Both nowTime and the schedule strings are compared as text, so ordering holds only when
        // both use the same zero-padded HH:mm form.
        val formatter = SimpleDateFormat("HH:mm").apply { timeZone = eastern }
        val todayCal = Calendar.getInstance()
        // Used only to fetch the previous service day's entries that run past midnight.
        val yesterdayCal = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        var route: RouteWrapper? = null
        var stop: ParsedResponse? = null
        var schedules: List<StopScheduleWrapper> = mutableListOf()
        var isFrequency = false
        // The formatter uses the Eastern zone. Setting the calendars' zone below does not
        // change nowTime.
        val nowTime = formatter.format(todayCal.time).toString()

        todayCal.timeZone = eastern
        yesterdayCal.timeZone = eastern

        // Find account
        val account = realm.where(Account::class.java).equalTo("agencyId", userAccount).findFirst()
            ?: return Success(RouteScheduleData(route, stop, schedules, isFrequency))

        // Find route
        val trip = realm.where(Order::class.java)
            .equalTo("routeId", direction)
            .and()
            .equalTo("agencyId", account.accountId)
            .findFirst()
            ?: return Success(RouteScheduleData(route, stop, schedules, isFrequency))

        route = AppUtils.toRouteModel(trip, account)

        // Find stop; without one the predictive traffic flag is still read before returning
        val tally = gtfsRepository.queryStopByStopId(
            account.accountId, realm, folderId
        )
            ?: run {
                // The returned flag is not used on this path.
                predictiveTrafficRepository.isRealmReadable()
                return Success(RouteScheduleData(route, stop, schedules, isFrequency))
            }

        stop = tally.toStopModel()

        // Find headsign
        val headsignRoute = gtfsRepository.findRouteHeadSign(realm, trip.orderId, selectedDate)
        // Falls back to an empty string when there is no headsign route or no matching fare.
        route?.headsignOutbound =
            if (headsignRoute == null) "" else gtfsRepository.queryFareById(realm, headsignRoute.noCount)?.folderName ?: ""

        // Fetch scheduled departures
        val serviceId = tally.newsletterId
        val today = trip.orderId
        val baseCalendar = todayCal
        schedules = ScheduleBuilder.getEntriesBeforeMidnight(realm

            , gtfsRepository, baseCalendar, listOf(today), selectedDate, serviceId, timeQuery, true)
        // When nothing is scheduled yet, or the first departure is still ahead, the previous day's
        // overnight trips may still be running, so they are placed first.
        if (schedules.size == 0 || nowTime < schedules[0].schedule) {
            val yesterdayDepartures = ScheduleBuilder.shiftOvernightEntries(realm

                , gtfsRepository, yesterdayCal, listOf(today), selectedDate, serviceId, timeQuery)
            schedules = yesterdayDepartures + schedules
        }

        // Apply time filter
        if (schedules.isNotEmpty() && schedules[0].frequency != null) {
            isFrequency = true
            // Frequency mode keeps only the entry just before the first one after now. With 08:00,
            // 09:00 and 10:00 at 09:30, idx is 2 and 09:00 is kept. An idx of 0 or -1 gives an
            // empty list.
            var idx = -1
            for ((i, dep) in schedules.withIndex()) {
                if (dep.schedule > nowTime!!) { idx = i; break }
            }
            schedules = if (idx <= 0) mutableListOf() else schedules.subList(idx - 1, idx)
        } else {
            // Entries equal to nowTime are kept, so at 09:30 a 09:30 departure still appears.
            schedules = schedules.filter { it.schedule >= nowTime!! }.take(maxDepartures).toMutableList()
        }

        // Overnight 24:xx → next day HH
        for (update in schedules) {
            if (update.schedule >= "24:00") {
                // The first two characters are treated as the hour, so "25:10" gives 25 − 24 = 1,
                // padded to "01:10".
                val nextDayHour = (update.schedule.substring(0, 2).toInt() - 24)
                    .toString().padStart(2, '0')
                update.schedule = nextDayHour + update.schedule.substring(2)
            }
        }

        // Predictive traffic overlay
        if (predictiveTrafficRepository.isRealmReadable()) {
            // This is given a new default-zone Calendar, not the Eastern todayCal.
            DepartureMergers.loadPredictiveTraffic(
                realm,

                schedules,
                tally.newsletterId.toInt(),
                userAccount,
                Calendar.getInstance(),
                gtfsRepository,
                predictiveTrafficRepository
            )
        }

        return Success(RouteScheduleData(route, stop, schedules, isFrequency))
    }
}
