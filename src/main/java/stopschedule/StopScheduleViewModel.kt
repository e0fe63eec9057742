/*
 * Backs the timetable screen of one stop on one line: it turns each day's planned departures into
 * header and departure rows, then merges live updates that arrive through the RealtimeListener
 * callbacks. initialize stores the selection and starts the load. createScheduleItems builds a
 * day's rows and fills three per-trip maps of short name, headsign and route id, which later
 * realtime rows read, so planned rows must be built before realtime trips arrive. requestRealtime
 * registers for updates and sets selectedAgency, which filters later callbacks. Trip, disruption
 * and position callbacks feed buildTripSchedule, applyDisruptions and applyPositions, which all
 * rewrite the shared scheduleItems list and post it to scheduleItemsLive.
 */
package stopschedule

import agency.AgencyConstants
import app.review.prompt.SupportAgencies
import analytics2.AnalyticsTracker
import android.app.Application
import android.text.TextUtils
import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import base.DataMissingErrorViewModel
import chrono.artm.quebec.chronoapiclient.data.rest.response.DisruptionResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.PositionResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.TripInfoResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.TripInfoScheduleResponse
import chrono.artm.quebec.chronoutils.common.location.Location
import app.chrono.support.TimeFormatter
import com.google.common.eventbus.EventBus
import favorites.FavoritesManager
import java.lang.ref.WeakReference
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.logging.RemoteLogger
import app.db.ext.toDisruptionModel
import app.model.StopScheduleWrapper
import androidx.databinding.ObservableField
import quebec.artm.chrono.R
import quebec.artm.chrono.data.DirectionType
import app.schedule2.StopScheduleData.DataType
import quebec.artm.chrono.data.TrafficCalculationType
import quebec.artm.chrono.data.TransportType
import app.realtime.listener.RealtimeListener
import app.realtime.RealtimeUpdater
import app.data2.TransitRepository
import app.schedule2.RouteInfo
import app.schedule2.StopData
import app.schedule2.StopScheduleData
import app.schedule2.TrafficData
import app.stops.StopLabels
import app.card.ui.AppUtils
import app.util.replaceMatching
import app.meltario.Disruption as DisruptionModel
import app.schedule2.AgencySelection
import app.schedule2.StopInfo
import app.schedule2.value

class StopScheduleViewModel(context: Application, private val mDataService: TransitRepository, private val mRealtimeService: RealtimeUpdater,
                            eventBus: EventBus, private val mSupportAgencies: SupportAgencies, private val favoriteDataProvider: FavoritesManager,
                            private val analytics: AnalyticsTracker,
                            private val chronoLog: RemoteLogger) : DataMissingErrorViewModel(context, eventBus, analytics, chronoLog), RealtimeListener {

    private val agencyOptionsLive = MutableLiveData<List<String>>()
    /**
     * Set by requestRealtime from the route's description; while it is null, the trip and position
     * callbacks let every list through.
     */
    private val selectedAgency = MutableLiveData<String>()
    val tripFilterLive = MutableLiveData<Long>()
    val selectedDateLive = MutableLiveData<String>()
    val routeLive = MutableLiveData<String>()
    val selectedDirection = MutableLiveData<DirectionType>()
    val selectedFilterLive = MutableLiveData<String>()
    val stopLive = MutableLiveData<String?>()
    val tripLive = MutableLiveData<Int?>()
    val selectedStop = MutableLiveData<StopData?>()
    val selectedRoute = ObservableField<RouteInfo?>()
    val stopSelectionLive = ObservableField<AgencySelection?>()
    val scheduleItemsLive = MutableLiveData<ArrayList<StopScheduleData?>?>()
    val loadingLive = MutableLiveData<StopInfo?>()
    val favoritesLive = ObservableField<String?>()
    val mapModeLive = ObservableField<Boolean?>()
    val refreshingLive: ObservableField<Boolean> = ObservableField(false)
    val errorLive = MutableLiveData<List<StopData>?>()
    val emptyStateLive = MutableLiveData<List<List<Location>>?>()
    /**
     * Latest lists received from the realtime listener; each is kept so a later rebuild of the
     * rows can apply it again.
     */
    private var tripSchedules: ArrayList<TripInfoScheduleResponse?> = ArrayList()
    private var disruptions: ArrayList<DisruptionResponse> = ArrayList()
    private var positions: ArrayList<PositionResponse?> = ArrayList()
    val vehiclePositionsLive = MutableLiveData<ArrayList<PositionResponse?>>()
    /**
     * Rows currently shown; it is replaced rather than edited in place by applyDisruptions and
     * applyPositions, so a list posted earlier is not changed afterwards.
     */
    var scheduleItems: ArrayList<StopScheduleData?> = ArrayList()
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * Parses the date of each realtime trip list; buildTripSchedule compares the result with
     * today's midnight, so the time part must be midnight.
     */
    private val dateTimeFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss", Locale.getDefault())
    private val dateHeaderFormat: SimpleDateFormat = SimpleDateFormat(context.getString(R.string.format_stop_schedule_date), Locale.getDefault())
    private val frequencyLastScheduleText = context.getString(R.string.frequency_last_schedule)
    private val noScheduleText = context.getString(R.string.no_schedule)
    private val todayText = context.getString(R.string.today)
    private val frequencyValueFormat = context.getString(R.string.frequency_value_format)
    val contextRef: WeakReference<Application> = WeakReference(context)
    /**
     * Parses a row's shown departure time back into hours and minutes so applyDisruptions can
     * compare it with a disruption's expiry.
     */
    private val timeFormat: SimpleDateFormat = SimpleDateFormat(context.getResources().getString(R.string.format_stop_schedule_time), Locale.getDefault())
    /**
     * Per-trip short name, headsign and route id taken from planned rows in createScheduleItems;
     * realtime rows in buildTripSchedule carry only a trip id and read their labels from these
     * maps.
     */
    private val mTripShortnameById = HashMap<String?, String?>()
    private val tripHeadsigns = HashMap<String?, String?>()
    private val tripRouteIds = HashMap<String?, Long>()
    /**
     * Known direction of each trip id; onPositionsUpdated uses it to keep only vehicles that run
     * in the selected direction.
     */
    val positionDirections: HashMap<String?, DirectionType> = HashMap<String?, DirectionType>()
    val hasScheduleLive: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    /**
     * Every disruption matched to the stop or line in the last pass, whatever its cause; only its
     * size is read, and it decides hasScheduleLive.
     */
    val disruptionItems: ArrayList<DisruptionModel?> = ArrayList()
    /**
     * Receives only the matched disruptions whose cause equals AgencyConstants.targetCause, so it
     * can hold fewer entries than disruptionItems.
     */
    val disruptionsLive = MutableLiveData<MutableList<DisruptionModel?>>()
    val alertsLive = MutableLiveData<Int?>()
    val stopsLive = MutableLiveData<Int?>()
    var pendingRefresh = false

    /** The repository, agencies, favourites, log and analytics under the names the timetable's helpers use. */
    val dataService: TransitRepository get() = mDataService
    val supportAgencies: SupportAgencies get() = mSupportAgencies
    val favoriteProvider: FavoritesManager get() = favoriteDataProvider
    val chronoLogger: RemoteLogger get() = chronoLog
    val analyticsTracker: AnalyticsTracker get() = analytics
    val realtimeService: RealtimeUpdater get() = mRealtimeService

    /** The id of the favourite the shown stop of the shown line is, if it is one (the tutorials count its openings). */
    fun getScheduleId(): Long? = selectedStop.value?.let { stop ->
        selectedRoute.get()?.let { route ->
            favoriteDataProvider.findFavoriteByRoute(route.description ?: "", route.gtfsRouteId, stop.gtfsStopId, stop.tripDirection ?: "")?.id
        }
    }

    /** The day the timetable starts with (today). */
    var mScheduleDate: Calendar = Calendar.getInstance()

    /**
     * Shows the timetable of the stop [gtfsStopId] ([stopCode]) on line [gtfsRouteId] ([routeShortName])
     * of agency [agencyId] in [direction]; [occurrence] picks the visit of the stop on a trip that
     * passes it more than once (from 1). Loads today's departures, then follows the real time.
     */
    fun initialize(agencyId: Long, gtfsRouteId: String, routeShortName: String, direction: DirectionType,
                   gtfsStopId: String, stopCode: String, occurrence: Int, trackAnalytics: Boolean) {
        // The values go into fields whose names don't match them: tripFilterLive holds the agency
        // id, selectedDateLive the route id and selectedFilterLive the stop id; selectionKey reads
        // the last two.
        tripFilterLive.value = agencyId
        selectedDateLive.value = gtfsRouteId
        routeLive.value = routeShortName
        selectedDirection.value = direction
        selectedFilterLive.value = gtfsStopId
        stopLive.value = stopCode
        tripLive.value = occurrence
        // Resets the day so a reopened screen starts from the current day again.
        mScheduleDate = Calendar.getInstance()
        // The load runs in a launched coroutine, so initialize returns at once; it reads the
        // fields set just above.
        launch { loadStopSchedule(trackAnalytics) }
    }

    /** Loads the day's departures of the stop (see [initialize]) and starts its real time. */
    suspend fun loadStopSchedule(trackAnalytics: Boolean) =
        with(LoadStopScheduleLambda(this, trackAnalytics)) { coroutineScope { invoke() } }

    /** Adds the departures of the day [day] after those shown (the list's next page). */
    suspend fun loadMore(day: Calendar) = with(LoadSchedulesLambda(this, day)) { coroutineScope { invoke() } }

    /** Adds the shown stop of the shown line, in the shown direction, to the favourites. */
    fun addFavorite() = launch { with(FavoriteAddLambda(this@StopScheduleViewModel)) { invoke() } }

    /** Reports a departure list that couldn't be read from the schedule database. */
    fun logError(throwable: Throwable, occurrence: Long?, selectedDate: String?, stopId: String?, tripId: String?, isLoadingMore: Boolean) =
        logDataMissingError(throwable, occurrence, selectedDate, stopId, tripId, isLoadingMore)

    companion object {
        private const val DEFAULT_MASK = 0
    }


    init {
        launch {
        }
    }

    /**
     * Stops whose selected data is frequency-based ignore realtime trips; a null hasFrequency
     * counts as not frequency-based. Accepted lists replace tripSchedules and the rows are rebuilt
     * from scheduleItems, which may already hold realtime rows from an earlier merge.
     */
    override fun onTripsUpdated(
        list: MutableList<TripInfoScheduleResponse?>,
        refreshing: Boolean
    ) {
        refreshingLive.set(refreshing)
        if (selectedStop.value?.hasFrequency != true) {
            // The let returns null when no agency is selected yet, and null is not false, so the
            // list passes then as well.
            if (selectedAgency.value?.let {
                    mSupportAgencies.tripAgencies.contains(it)
                } != false) {
                (list as? ArrayList<TripInfoScheduleResponse?>)?.apply {
                    tripSchedules = this
                    buildTripSchedule(scheduleItems)
                }
            }
        }
    }

    /**
     * The disruptions are stored and matched against the current rows right away; a list that
     * isn't an ArrayList is ignored.
     */
    override fun onDisruptionsUpdated(list: List<DisruptionResponse?>) {
        (list as? ArrayList<DisruptionResponse>)?.apply {
            disruptions = this
            applyDisruptions(scheduleItems)
        }
    }

    /**
     * Filters vehicle positions to the selected direction before posting them, then lays their
     * traffic status onto the matching rows.
     */
    override fun onPositionsUpdated(list: List<PositionResponse?>) {
        if (selectedAgency.value?.let {
                mSupportAgencies.positionAgencies.contains(it)
            } != false) {
            (list as? ArrayList<PositionResponse?>)?.apply {
                positions = this
                val filtered = ArrayList<PositionResponse?>()
                positions.forEach { position->
                    val needToFind = positionDirections.containsKey(position?.tripId) || selectedDirection.value == DirectionType.UNDEFINED
                    when {
                        needToFind -> { // search local position
                            when {
                                // Drops a vehicle whose known direction differs from the selected
                                // one; with UNDEFINED selected, every position in this branch is
                                // kept.
                                selectedDirection.value != DirectionType.UNDEFINED && positionDirections.get(position?.tripId) != selectedDirection.value -> {}
                                else -> {
                                    filtered.add(position)
                                }
                            }
                        }
                        else -> { // direction of the trip not known yet
                            // With an unknown trip direction, the lookup runs in a coroutine on
                            // the selected route and receives the same filtered list object that
                            // is posted just below.
                            selectedRoute.get()?.apply {
                                launch { updateDirection(this@apply, position!!, filtered) }
                            }
                        }
                    }
                }
                // postValue hands the list to observers on the main thread, so this may run from
                // any thread.
                vehiclePositionsLive.postValue(filtered)
                // Uses the full positions list, not filtered, so traffic status is set on matching
                // rows whatever the vehicle's direction.
                applyPositions()
            }
        }
    }

    /**
     * On losing connectivity, the stored realtime trips are dropped and the planned timetable is
     * reloaded without analytics; regaining connectivity does nothing here.
     */
    override fun onConnectivityChanged(hasConnectivity: Boolean) {
        if (!hasConnectivity) {
            tripSchedules.clear()
            refreshingLive.set(false)
            launch { (loadStopSchedule(false)) }
        }
    }

    override fun onPositionsEmpty(list: List<PositionResponse?>) {

    }

    override fun onCleared() {
        super.onCleared()
        // Empties the list last posted to vehiclePositionsLive, so an observer still holding it
        // sees no vehicles.
        this.vehiclePositionsLive.value?.clear()
    }

    /**
     * Builds one day's rows: a header, then one departure row per planned departure, plus a
     * no-schedule row when the day has none. The header says "today" when date falls on the
     * current day, which later code tests by text to find today's section.
     */
    fun createScheduleItems(date: Calendar, scheduleData: List<StopScheduleWrapper>): ArrayList<StopScheduleData?> {
        val items = ArrayList<StopScheduleData?>()
        if (DateUtils.isToday(date.getTime().getTime())) {
            items.add(
                StopScheduleData(
                    DataType.HEADER, "", todayText, null, null, false, null, false, false, false, null, null, null, null,
                    null, null, false, null, 0L, 0L, "", "", false, false, TimeFormatter.truncateToDay(date.getTime()), false, false, null
                )
            )
        } else {
            items.add(
                StopScheduleData(
                    DataType.HEADER, "", dateHeaderFormat.format(date.getTime()), null, null, false, null, false, false, false, null, null, null, null,
                    null, null, false, null, 0L, 0L, "", "", false, false, TimeFormatter.truncateToDay(date.getTime()), false, false, null
                )
            )
        }

        scheduleData.forEach {
            // Departures are turned into rows only while a route is selected; with none, the day
            // keeps just its header.
            val route = selectedRoute.get()
            if (route != null) {
                // The frequency text picks the last-departure label first; for example,
                // hasFrequency true, isLastFrequency false and frequency 15 give
                // frequencyValueFormat applied to 15, and a departure without frequency gets an
                // empty text.
                val schedule = when {
                    it.hasFrequency && it.isLastFrequency -> frequencyLastScheduleText
                    it.hasFrequency && it.frequency != null -> String.format(frequencyValueFormat, it.frequency)
                    else -> ""
                }
                val stop = it.stopData
                // Traffic is predictive and set only when the congestion text is non-empty;
                // applyPositions later replaces it with real-time traffic for trips that have a
                // vehicle.
                items.add(
                    StopScheduleData(
                        dataType = DataType.DEFAULT,
                        routeShortName = stop?.shortName ?: "",
                        schedule = it.schedule,
                        countDown = null,
                        countDownPlannedTime = null,
                        hasCountDown = false,
                        frequency = schedule,
                        isRealtime = false,
                        hasModificationText = false,
                        hasModificationPlannedTime = false,
                        modificationText = null,
                        modificationTextContentDescription = "",
                        modificationPlannedTimeContentDescription = null,
                        modificationColor = null,
                        moreInfo = null,
                        type = it.headsign,
                        hasFrequency = it.hasFrequency,
                        stopData = selectedStop.value,
                        routeTypeValue = route.routeType.id,
                        tripId = stop?.id,
                        gtfsTripId = stop?.tripId,
                        stopLabels = StopLabels.labelFor(contextRef.get(), stop?.stopLabel),
                        isStopIgnore = false,
                        isCancel = false,
                        scheduleSimpleDate = TimeFormatter.truncateToDay(date.getTime()),
                        isAccessible = stop?.accessible ?:false,
                        bikesAllowed = stop?.bikesAllowed ?:false,
                        traffic = if(it.congestion.length > 0) TrafficData(TrafficCalculationType.PREDICTIVE, it.congestion, it.speed) else null,
                    )
                )

                // The headsign is recorded under the trip id so a realtime row for the same trip
                // can show the same destination.
                val headsign = it.headsign
                if (headsign != null && stop != null) {
                    stop.tripId?.let { tripId -> tripHeadsigns[tripId] = headsign }
                }

                // Stores the row's id and short name under the trip id; when the stop has no short
                // name, the route's short name is used.
                stop?.let {
                    tripRouteIds[stop.tripId] = stop.id
                    mTripShortnameById[stop.tripId] = stop.shortName ?: route.shortName
                }
            }
        }

        // The no-schedule row is added only when the input list is empty; a non-empty list with no
        // selected route yields only the header.
        if (scheduleData.isEmpty()) {
            items.add(
                StopScheduleData(
                    DataType.NO_SCHEDULE, "", noScheduleText, null, null, false, null, false, false, false, null, null, null, null,
                    null, null, false, null, 0L, 0L, "", "", false, false, TimeFormatter.truncateToDay(date.getTime()), false, false, null
                )
            )
        }

        return items
    }

    /**
     * Joins agency, route id, stop id and direction with dashes; for agency "A", route "10" and
     * stop "52" this gives "A-10-52-" followed by the direction, and any value not set appears as
     * "null".
     */
    fun selectionKey(): String {
        return String.format(
                "%s-%s-%s-%s"
                , selectedAgency.value
                , selectedDateLive.value
                , selectedFilterLive.value
                , selectedDirection.value
        )
    }

    /**
     * Every disruption passed in counts in the field disruptionItems, but only those with the
     * target cause go into the list that is posted; each list gets its own converted model.
     */
    private fun addDisruption(disruption: DisruptionResponse, disruptionItems: MutableList<DisruptionModel?>) {
        if (AgencyConstants.targetCause == disruption.cause) {
            disruptionItems.add(disruption.toDisruptionModel())
        }
        this.disruptionItems.add(disruption.toDisruptionModel())
    }

    /**
     * Matches the stored disruptions to the stop and line, attaches trip-bound ones to the
     * departure rows of that trip, then makes items the current rows and posts them. The rows must
     * not contain null.
     */
    private fun applyDisruptions(items: ArrayList<StopScheduleData?>) {
        disruptionItems.clear()
        val disruptionItems = ArrayList<DisruptionModel?>()
        val stopName = selectedStop.value?.name
        // Pending lists are emptied first so running this again on the same rows doesn't add the
        // same disruption twice.
        items.forEach {
            it!!.pending.clear()
        }
        // Tracks the day of the row being checked: it moves back to now at the "today" header and
        // forward one day at each other header; these calendars are shared by all disruptions in
        // the loop.
        var matchingDate = Calendar.getInstance()
        var timeCal = Calendar.getInstance()
        this.disruptions.forEach { disruption ->

            val targetTrip = !TextUtils.isEmpty(disruption.tripId) && (disruption.stopId == selectedStop.value?.gtfsStopId ||
                    disruption.routeId == selectedRoute.get()?.gtfsRouteId)

            // A disruption with a trip id counts when its stop or its route matches the selection;
            // for such a disruption, only rows of that trip get it as pending.
            if (targetTrip) {
                addDisruption(disruption, disruptionItems)
                items.forEach {
                    if (it?.dataType == DataType.HEADER) {
                        // The header text is compared with the "today" label, the same test
                        // buildTripSchedule uses to find today's section.
                        matchingDate = if (this.todayText == it.schedule) Calendar.getInstance() else matchingDate.apply { add(Calendar.DATE, 1) }
                    }

                    if (it?.dataType == DataType.DEFAULT && it.gtfsTripId == disruption.tripId) {
                        val pending = it.pending
                        // Without an expiry date the disruption applies to every row of its trip.
                        if (disruption.expiryDate != null)
                        {

                            try {
                                // Only the hour and minute of the row are copied onto the tracked
                                // day; the seconds of the current time stay.
                                timeCal.setTime(timeFormat.parse(it.schedule))
                                matchingDate.set(Calendar.HOUR_OF_DAY,timeCal.get(Calendar.HOUR_OF_DAY) )
                                matchingDate.set(Calendar.MINUTE, timeCal.get(Calendar.MINUTE))

                                // expiryDate is in epoch seconds, so the row's millis are divided
                                // by 1000; for example, a disruption that expires at 14:00 today
                                // is added to a 13:45 row but not to a 14:30 row.
                                if(disruption.expiryDate!!>= matchingDate.getTimeInMillis()/1000){
                                    pending.add(disruption.toDisruptionModel())
                                }
                            } catch (e:ParseException){
                            //show alert anyway
                            pending.add(disruption.toDisruptionModel())
                            }
                        } else{
                            pending.add(disruption.toDisruptionModel())
                        }
                    }
                }
                return@forEach
            }

            // Disruptions without a trip count when they name the selected stop, or when they name
            // no stop and the selected route; && binds before ||, so the route test applies only
            // to the no-stop case.
            if (!(disruption.stopId == this.selectedStop.value?.gtfsStopId || TextUtils.isEmpty(
                    disruption.stopId
                )  &&  disruption.routeId == selectedRoute.get()?.gtfsRouteId)) {
                return@forEach
            }

            addDisruption(disruption, disruptionItems)
        }

        // hasScheduleLive goes true once any disruption matched, and back to false only when none
        // matched and it was true.
        this.disruptionsLive.postValue(disruptionItems)
        if (this.disruptionItems.size > 0) hasScheduleLive.postValue(true)
        if (this.disruptionItems.size == 0 && hasScheduleLive.value == true) hasScheduleLive.postValue(false)

        scheduleItems = items
        scheduleItemsLive.postValue(items)
    }

    /**
     * Swaps planned rows for realtime trips, one day at a time from today, in a copy of the given
     * rows, then applies disruptions and positions. With no stored trips or no rows, it only
     * applies those two to the copy.
     */
    fun buildTripSchedule(scheduleItemsData: ArrayList<StopScheduleData?>) {

        val items = ArrayList<StopScheduleData?>()
        // copy items
        items.addAll(scheduleItemsData)

        if (tripSchedules.size != 0 && items.size != 0) {
            // set once no further schedule may be merged
            var containsNextDay = false
            val formatter = SimpleDateFormat("yyyy-MM-dd")
            // Formatting and parsing the current date without its time gives today's midnight,
            // which each trip list's date must equal.
            var currentDate = formatter.parse(formatter.format(Date()))
            // Position in items where the current day's rows begin; it moves past today's header,
            // each inserted trip and each later header.
            var index = 0

            tripSchedules.forEach {

                // Once set, all remaining trip lists are skipped.
                if (containsNextDay) {
                    return@forEach
                }

                // A trip list without a date or trips leaves the day's planned rows in place.
                if (it?.date == null || it.trips.isEmpty()) {
                    return@forEach
                }

                // Lists dated other than the day being merged are skipped without moving
                // currentDate, so lists must come in day order from today.
                val dataDate = dateTimeFormat.parse(it.date!!)
                // continue if schedule is not current
                if (currentDate != dataDate) {
                    return@forEach
                }
                // stop when a trip belongs to another stop
                it.trips.filterNotNull().forEach {
                    // If any trip in a list is for another stop, that list and every one after it
                    // are left out.
                    if (it.stopId != selectedStop.value?.gtfsStopId) containsNextDay = true
                }

                if (containsNextDay) {
                    return@forEach
                }

                // Removes the day's planned rows. For example, with rows [today header, three
                // departures, next header, two departures], index moves to 1, the three departures
                // are removed, and the loop stops at the next header.
                while (index < items.size) {
                    // keep today's header and stop at the next day's header
                    if (items[index]?.dataType == DataType.HEADER && this.todayText == items[index]?.schedule) {
                        index++
                        continue
                    } else if (items[index]?.dataType == DataType.HEADER) {
                        break
                    }
                    // drop today's planned rows
                    items.removeAt(index)
                }

                if (it.trips.isNotEmpty()) {
                    // Append realtime trips to summary
                    it.trips
                        .filterNotNull()
                        .forEach { item ->
                            val routeType = if (item.agencyId.equals("TRAINS", ignoreCase = true)) TransportType.TRAIN.id else 0L
                            // The realtime status is built before the route check below, so it is
                            // computed even for trips that are then skipped.
                            val realTime = AppUtils.buildRealTimeStatus(
                                getApplication(), item.isRealTime
                                , item.time
                                , item.countDown
                                , item.plannedTime
                                , item.isInAdvance ?: false
                                , item.isLate ?: false
                                , item.isCancel ?: false
                                , item.isStopIgnore)

                            // Without a selected route, realtime trips are not added, and the day
                            // ends up with no departure rows.
                            if (selectedRoute.get()== null) return@forEach
                            // Searches the original rows, since items has lost the day's planned
                            // rows, to carry the matching planned row's traffic onto the realtime
                            // row.
                            val matchingSS = scheduleItemsData.firstOrNull{ ss->
                                run {
                                    ss?.gtfsTripId == item.tripId && ss.stopData?.gtfsStopId == item.stopId
                                }
                            }

                            val trafficData = matchingSS?.traffic
                            // The countdown shows only when one is given and the trip is neither
                            // cancelled nor skipping this stop; otherwise countDownPlannedTime is
                            // empty.
                            val stopScheduleData = StopScheduleData(
                                dataType = DataType.DEFAULT,
                                routeShortName =  mTripShortnameById[item.tripId]?: "",
                                schedule = item.time,
                                countDown = item.countDown,
                                countDownPlannedTime = if(item.countDown.isNullOrEmpty() || item.isCancel == true || item.isStopIgnore == true) "" else item.time,
                                hasCountDown = item.countDown.isNullOrEmpty()!=true && item.isCancel != true && !item.isStopIgnore,
                                frequency = null,
                                isRealtime = item.isRealTime,
                                hasModificationText = realTime?.hasModificationText ?: false,
                                hasModificationPlannedTime = realTime?.hasModificationPlannedTime ?: false,
                                modificationText = realTime?.modificationText,
                                modificationTextContentDescription = realTime?.modificationTextContentDescription,
                                modificationPlannedTimeContentDescription = realTime?.modificationPlannedTimeContentDescription,
                                modificationColor = realTime?.modificationColor,
                                moreInfo = realTime?.moreInfo,
                                hasFrequency = false,
                                stopData = selectedStop.value,
                                routeTypeValue = routeType,
                                tripId = tripRouteIds[item.tripId],
                                gtfsTripId = item.tripId,
                                type = tripHeadsigns[item.tripId],
                                stopLabels = StopLabels.labelFor(contextRef.get(), "" + item.onboarding + item.unboarding),
                                isStopIgnore = item.isStopIgnore,
                                isCancel = item.isCancel ?: false,
                                scheduleSimpleDate = TimeFormatter.truncateToDay(currentDate),
                                isAccessible = item.isAccessible,
                                bikesAllowed = item.bikesAllowed,
                                traffic = trafficData
                            )
                            // Each trip goes in where the removed rows were, in the order
                            // received; in the example, two trips make the rows [header, trip,
                            // trip, next header, two departures] with index 3.
                            items.add(index++, stopScheduleData)
                        }
                } else {
                    items.add(
                        index++,
                        StopScheduleData(
                            DataType.NO_SCHEDULE, "", noScheduleText, null, null, false, null, false, false, false, null, null, null, null,
                            null, null, false, null, 0L, 0L, "", "", false, false, TimeFormatter.truncateToDay(dataDate), false, false, null
                        )
                    )
                }

                // If rows remain, index steps past the next day's header and the next trip list is
                // expected for the following day; in the example index becomes 4. With no rows
                // left, merging ends.
                if (index < items.size) {
                    index++
                    // Update date according to position of the iterator index
                    val calendar = Calendar.getInstance()
                    calendar.setTime(currentDate)
                    calendar.add(Calendar.DAY_OF_YEAR, 1)
                    currentDate = calendar.time
                } else {
                    containsNextDay = true
                }
            }
        }

        // applyDisruptions makes items the current scheduleItems, and applyPositions then works on
        // that new list.
        applyDisruptions(items)
        applyPositions()
    }

    /**
     * Gives the first row of each vehicle's trip a real-time traffic status, replacing any
     * predictive traffic, then posts the rows. Positions without a traffic status leave rows
     * unchanged.
     */
    private fun applyPositions() {
        positions.forEach {
            val status = it?.trafficStatus
            if (status != null) {
                // match items if are available and assign a new value
                scheduleItems.find { v->
                    it != null && v?.gtfsTripId == it.tripId
                }?.apply {
                    // A position with a traffic status but no description gets an empty description.
                    val traffic = TrafficData(TrafficCalculationType.REAL_TIME, status, it.trafficStatusDesc ?: "")
                    // The row is rebuilt with every field copied and only traffic changed.
                    val updated = StopScheduleData(
                        dataType = dataType,
                        routeShortName = routeShortName,
                        schedule = schedule,
                        countDown = countDown,
                        countDownPlannedTime = countDownPlannedTime,
                        hasCountDown = hasCountDown,
                        frequency = frequency,
                        isRealtime = isRealtime,
                        hasModificationText = hasModificationText,
                        hasModificationPlannedTime = hasModificationPlannedTime,
                        modificationText = modificationText,
                        modificationColor = modificationColor,
                        modificationTextContentDescription = modificationTextContentDescription,
                        modificationPlannedTimeContentDescription = modificationPlannedTimeContentDescription,
                        moreInfo = moreInfo,
                        hasFrequency = hasFrequency,
                        stopData = stopData,
                        routeTypeValue = routeTypeValue,
                        tripId = tripId,
                        gtfsTripId = gtfsTripId,
                        type = type,
                        stopLabels = stopLabels,
                        isStopIgnore = isStopIgnore,
                        isCancel = isCancel,
                        scheduleSimpleDate = scheduleSimpleDate,
                        isAccessible = isAccessible,
                        bikesAllowed = bikesAllowed,
                        traffic = traffic
                    )
                    // The updated copy is swapped in through replaceMatching, keyed on the matched row itself.
                    // A new list is built, so earlier posts keep their own instance.
                    scheduleItems = ArrayList(scheduleItems.replaceMatching(updated) { item -> item === this@apply })
                }

            }
        }
        // Posts even when no position matched, so observers always receive the current rows after
        // this runs.
        scheduleItemsLive.postValue(scheduleItems)
    }
    

    /**
     * Starts live updates for the selected stop and route, with this view model as listener; it
     * does nothing until both a route and a stop are selected.
     */
    fun requestRealtime() {
        val route = selectedRoute.get() ?: return
        val stop = selectedStop.value ?: return
        // The route's description becomes the selected agency, which the trip and position
        // callbacks and selectionKey read; a missing direction is passed as the text "null".
        selectedAgency.value = route.description
        mRealtimeService.start(this, selectedAgency.value ,route.gtfsRouteId, stop.gtfsStopId, selectedDirection.value?.value.toString())
    }

}
