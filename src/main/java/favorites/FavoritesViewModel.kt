/*
 * Turns the stored favorites into display lineups and keeps them current as station, disruption
 * and trip data arrive. Each change of the favorites LiveData rebuilds the list through
 * buildItems, which resolves bike favorites by station lookup and stop favorites through
 * fetchFillFavorite. It then publishes the list, re-registers the station refresh observer and
 * starts a realtime refresh. The private favorites list is the shared state that every callback
 * reads, patches by id through replaceIn and republishes through favoritesLiveData. Coroutines run
 * under Dispatchers.Main combined with the context from ApplicationScopeHolder.
 */
package favorites

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import appscope.ApplicationScopeHolder
import com.google.common.eventbus.EventBus
import extensions.replaceIn
import app.meltario.BixiFavorite
import app.meltario.Favorite
import app.meltario.StopFavorite
import app.meltario.UnknownFavorite
import favoriteevents.FavoritesChangeListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.schedule2.BixiLineup
import app.schedule2.Lineup
import app.schedule2.ScheduleData
import app.schedule2.StopLineup
import app.schedule2.TrafficData
import lineup.toDirectionValue
import app.dashboard.SessionManager
import app.dashboard.StationListController
import quebec.artm.chrono.data.DirectionType
import quebec.artm.chrono.data.TrafficCalculationType
import app.realtime.RealtimeUpdater
import app.chrono.support.ResponseGrouper
import realtimeevents.RealtimeListener
import stationevents.StationListener
import stationutils.isStationAvailable
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

class FavoritesViewModel @Inject constructor(
    private val application: Application,
    private val favoriteDataProvider: FavoritesManager,
    private val favoriteDataService: FillFavoriteFetcher,
    private val stationDataProvider: StationListController,
    private val profileDataProvider: SessionManager,
    private val realTimeService: RealtimeUpdater,
    private val eventBus: EventBus,
) : CoroutineScope, RealtimeListener, FavoritesChangeListener {

    /**
     * Published copy of favorites; every path that changes favorites ends by setting this.
     */
    val favoritesLiveData = MutableLiveData<List<Lineup>>()
    /**
     * The code here only ever sets this to false, from onRealTimeChanged.
     */
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Current lineups, in the order of the stored favorites; updates replace entries by id and
     * reassign this field.
     */
    private var favorites: List<Lineup> = emptyList()
    /**
     * Registered on the station refresh source by registerObserver; each emission refetches every
     * BixiLineup in turn, then publishes the patched list once.
     */
    private val observer = Observer<Any?> {
        launch {
            favorites.filterIsInstance<BixiLineup>().forEach { updateStation(it) }
            favoritesLiveData.setValue(favorites)
        }
    }

    private var active: Boolean = false
    /**
     * Set by setRealTimeEnabled and read by onRealTimeChanged to decide whether to clear the
     * loading flag.
     */
    private var pendingRefresh: Boolean = false

    private val stationListener = StationListener(this)

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + ApplicationScopeHolder.context()

    /**
     * The favorites observer is registered with observeForever. Event bus emissions trigger a
     * realtime refresh, and each active profile emission re-evaluates the station observer.
     */
    init {
        launch {
            eventBus.events.collect { refreshRealTime() }
        }
        launch {
            profileDataProvider.activeProfile.collect { registerObserver() }
        }
        favoriteDataProvider.favoritesLiveData.observeForever(
            Observer<List<Favorite>?> { data ->
                launch {
                    // Null data counts as an empty list, and realTimeChanged is false, so stop
                    // lineups take fresh or saved schedules rather than copying the shown ones.
                    // Favorites is assigned first because registerObserver and refreshRealTime
                    // both inspect it.
                    favorites = buildItems(data.orEmpty(), false)
                    favoritesLiveData.setValue(favorites)
                    registerObserver()
                    refreshRealTime()
                }
            },
        )
    }

    /**
     * No-op: this view model does not react to this callback.
     */
    override fun onItemsUpdated(items: List<Favorite>?, realTimeChanged: Boolean) = Unit

    override fun onStationsChanged(stationIds: List<Favorite>?) {
        if (stationIds == null) {
            return
        }

        // The grouped map is keyed by strings built from GTFS ids, looked up below.
        val scheduleData = ResponseGrouper.groupDisruptions(stationIds)

        favorites.forEach {
            if (it is StopLineup) {
                // Trips use the agency-route-stop key; for agency "A", route "12" and stop "500"
                // that is "A-12-500". Disruptions use "A-12" and so apply to every stop of the
                // route.
                val trips = scheduleData["${it.agencyIdGtfs}-${it.routeIdGtfs}-${it.stopIdGtfs}"]
                    ?.toList().orEmpty()

                val disruptions = scheduleData["${it.agencyIdGtfs}-${it.routeIdGtfs}"]?.toList().orEmpty()
                // Disruptions come before trips in extraSchedules; a lineup with no matching
                // entries gets an empty list.
                val stopLineup = it.copy(
                    extraSchedules = disruptions + trips,
                )
                // forEach walks the list held when the loop began, while each reassignment builds
                // on the latest favorites, so the replacements accumulate.
                favorites = favorites.replaceIn(replacement = stopLineup) { item -> item.id == it.id }
            }
        }
        favoritesLiveData.setValue(favorites)
    }

    override fun onItemsRemoved(items: List<Favorite>?) {
        if (items == null) {
            return
        }
        val trips = ResponseGrouper.groupTrips(application, items)
        favorites.forEach {
            if (it is StopLineup) {
                // Each incoming schedule is paired with the first current schedule that shares its
                // stopName, or with null, and merged through ApplicationScopeHolder.mergeSchedule.
                val mergedSchedules = trips[it.tripsKey()]?.toList()?.map { schedule ->
                    val old = it.schedules.find { s -> s.stopName == schedule.stopName }

                    ApplicationScopeHolder.mergeSchedule(schedule, old)
                }

                // When the map has no entry for this lineup's tripsKey, return@forEach leaves the
                // lineup untouched and moves on.
                val stopLineup = it.copy(
                    schedules = mergedSchedules ?: return@forEach,
                )
                favorites = favorites.replaceIn(replacement = stopLineup) { item -> item.id == it.id }
            }
        }
        favoritesLiveData.setValue(favorites)
    }

    override fun onItemsReceived(items: List<Favorite>?) = Unit

    /**
     * Never returns null. It prefers the station item with live status (name, vehicle count, free
     * return spots, availability). Otherwise it falls back to static station info for the name
     * only, and finally to a bare lineup with just uid and stationId.
     */
    private suspend fun fetchStation(uid: Long, stationId: String) =
        stationDataProvider.findStationItem(stationId)?.let {
            BixiLineup(
                uid,
                stationId,
                it.stationInfo?.longName,
                it.status?.numberVehicle,
                it.status?.numberReturnLocationAvailable,
                isStationAvailable = it.isStationAvailable,
            )
        } ?: stationDataProvider.findStation(stationId)?.let {
                BixiLineup(
                    uid = uid,
                    stationId = stationId,
                    stationName = it.longName,
                )
            }
            ?: BixiLineup(uid, stationId)

    /**
     * Resolves favorites one at a time and keeps their order; UnknownFavorite entries are dropped,
     * and so are stop favorites whose data cannot be fully fetched.
     */
    private suspend fun buildItems(data: List<Favorite>, realTimeChanged: Boolean): List<Lineup> {
        val items = mutableListOf<Lineup>()
        data.forEach { favorite ->
            val item = when (favorite) {
                is UnknownFavorite -> null
                is BixiFavorite -> {
                    fetchStation(favorite.id, favorite.stationId)
                }
                is StopFavorite -> {
                    toFavoriteItem(favorite, realTimeChanged)
                }
            }
            item?.let(items::add)
        }
        return items
    }

    /**
     * The fetched lineup replaces the entry whose id matches the old lineup's id.
     */
    private suspend fun updateStation(lineup: BixiLineup) {
        val station = fetchStation(lineup.uid, lineup.stationId)
        favorites = favorites.replaceIn(replacement = station) { item -> item.id == lineup.id }
    }

    /**
     * Returns null when the fetched data lacks schedules, route, agency or stop, which drops the
     * favorite from the list.
     */
    private suspend fun toFavoriteItem(favorite: StopFavorite, realTimeChanged: Boolean): StopLineup? {
        val fillFavorite = favoriteDataService.fetchFillFavorite(
            agencyId = favorite.agencyId,
            routeId = favorite.routeId,
            stopId = favorite.stopId,
            direction = DirectionType.toDirectionValue(favorite.direction),
        )
        val schedules = fillFavorite?.schedules
        val route = fillFavorite?.route
        val routeData = fillFavorite?.route?.agency
        val stopData = fillFavorite?.stop
        if (route == null || routeData == null || stopData == null || schedules == null) {
            return null
        }
        // The lineup currently shown for this favorite, if any, supplies realtime fields and
        // decides whether saved schedules apply.
        val existing = favorites.firstOrNull { it.id == favorite.id } as? StopLineup
        // There are four cases. A new lineup with saved schedules uses them. Otherwise a
        // frequency-based first schedule yields one entry, and otherwise the fetched schedules are
        // mapped. Only a realtime change on an existing lineup copies what is shown.
        val resultSchedules = if (existing == null || !realTimeChanged) {
            val savedSchedules = favorite.savedSchedules
            if (existing == null && savedSchedules != null) {
                savedSchedules.map { ApplicationScopeHolder.toScheduleData(it, application) }
            } else if (schedules.isNotEmpty() && schedules[0].hasFrequency) {
                // Frequency-based service is shown as a single entry carrying the headway
                val schedule = schedules.getOrNull(0)
                val lastStop = schedule?.lastStop
                listOf(
                    ScheduleData(
                        stopName = lastStop?.text.orEmpty(),
                        tripId = schedule?.frequency.toString(),
                        isRealTime = false,
                        timeText = "",
                        isExpanded = false,
                        timesText = null,
                        nextTimeText = null,
                        isLoading = false,
                        firstTime = null,
                        secondTime = null,
                        thirdTime = null,
                        isAccessible = lastStop?.isAccessible == true,
                        bikesAllowed = lastStop?.bikesAllowed == true,
                        isCancelled = false,
                        isDelayed = false,
                        hasFrequency = true,
                    ),
                )
            } else {
                // Trip data comes from the fetch, while realtime state such as times, loading,
                // cancellation and delay carries over from the old schedule with the same
                // stopName; with no match these default to false or null.
                schedules.map { schedule ->
                    val traffic = if (schedule.predictiveTraffic.isEmpty()) {
                        null
                    } else {
                        TrafficData(TrafficCalculationType.PREDICTIVE, schedule.predictiveTraffic, schedule.predictiveTrafficDesc)
                    }
                    val lastStop = schedule.lastStop
                    val old = existing?.schedules?.firstOrNull { it.stopName == lastStop?.text }
                    ScheduleData(
                        stopName = lastStop?.text.orEmpty(),
                        tripId = schedule.trip,
                        isRealTime = old?.isRealTime == true,
                        timeText = old?.timeText.orEmpty(),
                        isExpanded = old?.isExpanded == true,
                        timesText = old?.timesText,
                        nextTimeText = old?.nextTimeText,
                        isLoading = old?.isLoading == true,
                        firstTime = old?.firstTime,
                        secondTime = old?.secondTime,
                        thirdTime = old?.thirdTime,
                        isAccessible = lastStop?.isAccessible == true,
                        bikesAllowed = lastStop?.bikesAllowed == true,
                        isCancelled = old?.isCancelled == true,
                        isDelayed = old?.isDelayed == true,
                        isLastTrip = old?.isLastTrip == true,
                        predictiveTrafficResult = traffic,
                    )
                }
            }
        } else {
            // A realtime refresh keeps the schedules already shown
            existing.schedules.map { it.copy() }
        }

        // hasFrequency follows the first fetched schedule, whichever branch produced
        // resultSchedules. extraSchedules starts empty and is filled later by onStationsChanged.
        return StopLineup(
            id = favorite.id,
            agencyRecordId = routeData.recordId,
            agencyIdGtfs = routeData.agencyId,
            agencyName = routeData.name,
            stopId = stopData.stopId,
            stopIdGtfs = stopData.stopIdGtfs,
            stopCode = stopData.stopCode!!,
            direction = stopData.direction,
            headsign = route.headsignOutbound,
            directionValue = favorite.direction,
            routeRecordId = route.recordId,
            routeIdGtfs = route.routeId,
            routeType = route.routeType,
            routeColor = route.routeColor,
            routeLongName = route.name,
            routeshortName = route.shortName!!,
            routeTextColor = route.routeTextColor,
            isRealTimeEnabled = favorite.isRealTimeEnabled,
            isNotificationEnabled = favorite.isNotificationEnabled,
            schedules = resultSchedules,
            hasFrequency = schedules.isNotEmpty() && schedules.first().hasFrequency,
            extraSchedules = emptyList(),
        )
    }

    /**
     * Clears the loading flag once realtime reports inactive after an enable request.
     */
    override fun onRealTimeChanged(active: Boolean) {
        if (!active && pendingRefresh) {
            launch {
                loadingLiveData.value = false
            }
        }
    }

    fun setRealTimeEnabled(enable: Boolean) {
        // pendingRefresh is assigned inside the coroutine, so it changes only once the launch is
        // dispatched; disabling records the flag without stopping realtime here.
        launch {
            pendingRefresh = enable
            if (enable) {
                refreshRealTime()
            }
        }
    }

    fun registerObserver() {
        // Removing first stops repeated calls, from every favorites change and profile emission,
        // from stacking registrations; the observer is re-added only while a bike lineup exists.
        stationDataProvider.refreshRunnable.removeObserver(observer)
        if (favorites.any { it is BixiLineup }) {
            stationDataProvider.refreshRunnable.observeForever(observer)
        }
    }

    fun refreshRealTime() {
        // Without stop lineups realtime has nothing to update, so the updater is not started.
        if (favorites.none { it is StopLineup }) {
            return
        }
        // Passes this view model, which implements RealtimeListener, as the holder.
        realTimeService.start(holder = this@FavoritesViewModel)
    }
}
