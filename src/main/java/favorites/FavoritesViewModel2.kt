/*
 * Keeps the favourite rows that the home tab and the widget show, built from the favourites held
 * by FavoritesManager. The init block observes the manager's favourites, and batchSyncFetch loads
 * them on demand; both hand the list to refreshFavoriteItems. That method turns each favourite
 * into a stop or bike-station Lineup, stores the result in favoriteItems, and then refreshes
 * station details before it publishes the rows to favoritesLiveData. favoriteItems is the shared
 * working list: refreshFavoriteItems, mergeSchedules and updateBixiLineup all replace it, and only
 * refreshFavoriteItems publishes it.
 */
package favorites

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.schedule2.BixiLineup
import app.schedule2.Lineup
import app.schedule2.ScheduleData
import app.schedule2.StopLineup
import app.schedule2.TrafficData
import app.realtime.listener.RealtimeListener
import quebec.artm.chrono.R
import quebec.artm.chrono.data.DirectionType
import quebec.artm.chrono.data.TrafficCalculationType
import app.realtime.RealtimeUpdater
import app.meltario.BixiFavorite
import app.meltario.Favorite
import app.meltario.StopFavorite
import app.meltario.UnknownFavorite
import app.station2.Station as StationState
import app.station2.isStationAvailable
import app.dashboard.StationListController
import app.card.ui.AppUtils
import app.result.Failure
import app.result.Success
import quebec.artm.chrono.ui.error.ErrorData
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * Also acts as a CoroutineScope on the main dispatcher, so every launch here and every LiveData
 * write runs on the main thread.
 */
class FavoritesViewModel2 @Inject constructor(
    private val context: Context,
    private val favoriteDataProvider: FavoritesManager,
    private val favoriteDataService: FillFavoriteFetcher,
    private val stationDataProvider: StationListController,
    private val realTimeService: RealtimeUpdater
) : CoroutineScope, RealtimeListener {
    /**
     * Working list of rows, kept in the order of the favourites that produced them; rows that
     * could not be built are absent.
     */
    private var favoriteItems = emptyList<Lineup>()
    /**
     * Station details from the last non-empty BIXI fetch; an empty fetch leaves the previous
     * details in place.
     */
    private var stationDetails = emptyList<StationState>()

    @SuppressLint("RestrictedApi")
    val favoritesLiveData = MutableLiveData<List<Lineup>>()


    private val languageConfig = context.getString(R.string.language_config)

    /** A failed load of the favourites (ErrorData.DATABASE_CALL_ERROR), which the home tab shows. */
    val loadingLiveData = MutableLiveData<ErrorData>()

    /** The rows the home-screen widget lists. */
    val favoritesFK2: LiveData<List<Lineup>>
        get() = favoritesLiveData

    /**
     * Builds the rows again from the favourites, loading them first when the manager has not yet;
     * a failed load gives no rows.
     */
    suspend fun batchSyncFetch() {
        // Any result that is not Success gives an empty row list, and a Failure also reports
        // DATABASE_CALL_ERROR.
        val result = favoriteDataProvider.getFavorites()
        if (result is Failure) loadingLiveData.value = ErrorData.DATABASE_CALL_ERROR
        @Suppress("UNCHECKED_CAST")
        refreshFavoriteItems(if (result is Success) result.data as List<Favorite> else emptyList())
    }


    /**
     * Each read builds a new context with its own SupervisorJob, so each launched coroutine gets a
     * fresh job of its own.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    init {
        // Each emission starts its own refresh, and an emission that is not a Success clears the
        // rows.
        favoriteDataProvider.favoritesLiveData.observeForever {
            launch {
                refreshFavoriteItems((it as? Success)?.data ?: emptyList())
            }
        }
    }

    private suspend fun refreshFavoriteItems(favorites: List<Favorite>?) {
        val stateList = ArrayList<Lineup>()
        // Both callers pass a non-null list (empty on failure), and the !! throws if a null ever
        // arrives.
        stateList.addAll(favorites!!.toFavoriteItems())
        favoriteItems = stateList.toList()
        // favoriteItems is replaced before this launch so that fetchStationDetails reads the
        // station ids of the new list; the rows go out with their stations' details.
        launch {
            fetchStationDetails()
            // Rows are published only after the station details are merged, so BIXI rows go out
            // with fresh counts when the fetch returned any.
            favoritesLiveData.value = favoriteItems
        }
    }

    private suspend fun fetchStationDetails() {
        // Asks the "BIXI" network only for the station ids of the current BixiLineup rows.
        val items = stationDataProvider.fetchStationList(
            "BIXI",
            favoriteItems.filterIsInstance<BixiLineup>().map {it.stationId})

        // An empty answer keeps the rows as toFavoriteItems built them, with no rebuild.
        if (items.isEmpty()) {
            return
        }

        stationDetails = items
        // Each BIXI row is rebuilt from stationDetails, and each rebuild replaces favoriteItems
        // once.
        favoriteItems.filterIsInstance<BixiLineup>().forEach { updateBixiLineup(it) }
    }


    fun hasBixiLineup(): Boolean {
        // Reads the current working list, so it returns false before the first refresh has
        // finished.
        return favoriteItems.any {it is BixiLineup}
    }

    // Merges realtime schedules with the predictive ones and attaches the matching traffic data to each stop.
    fun mergeSchedules(stopSchedules: HashMap<String, List<ScheduleData>>, trafficData: HashMap<String, List<TrafficData>>) {
        // Builds a new list, so readers holding the old favoriteItems list never see it change
        // under them.
        val newList = ArrayList<Lineup>(favoriteItems.count())
        favoriteItems.forEach { line ->
            val stop = line
            when(stop){
                is StopLineup -> {
                    var predictiveSchedule = stop.schedules
                    // Frequency-based stops keep their schedules as they are, and only timed stops
                    // take realtime entries.
                    if(!stop.hasFrequency){
                        // The realtime entries for stop.key replace the schedules, and a key with
                        // no entries leaves the stop with none. Each entry keeps its own traffic,
                        // or else takes the traffic of the predictive entry with the same tripId:
                        // realtime trip A with null traffic plus predictive trip A with traffic T
                        // gives trip A with T.
                        predictiveSchedule = stopSchedules[stop.key].orEmpty().map { realtimeSchedule ->
                            val predictiveData = predictiveSchedule.find { predictiveSchedule -> predictiveSchedule.tripId ==  realtimeSchedule.tripId}
                            realtimeSchedule.copy(traffic = realtimeSchedule.traffic ?: predictiveData?.traffic)
                        }
                    }

                    val traffic = arrayListOf<TrafficData>()
                    trafficData[stop.key.substringBefore('-')]?.let {
                        traffic.addAll(it)
                    }
                    trafficData["${stop.agencyId}-${stop.routeId}"]?.let {
                        traffic.addAll(it)
                    }

                    newList.add(
                        stop.copy(schedules = predictiveSchedule)
                    )
                }

                else -> newList.add(stop)
            }
        }

        // The merged list is not published here; it reaches favoritesLiveData with the next
        // refreshFavoriteItems.
        favoriteItems = newList
    }

    fun onItemsLoaded(items: List<*>, disposable: Boolean) {}

    fun onItemsAdded(items: List<*>) {}

    fun onItemsUpdated(items: List<*>) {}

    fun onItemsRemoved(items: List<*>) {}

    /**
     * Favourites are converted one at a time, each suspending call finishing before the next
     * starts, so the output order follows the input.
     */
    private suspend fun List<Favorite>.toFavoriteItems(): List<Lineup> {
        val newItems = mutableListOf<Lineup>()
        for (favorite in this) {
            // A favorite of any other type, such as an UnknownFavorite, yields null.
            val lineup = when(favorite) {
                is StopFavorite -> loadRouteItem(favorite)

                is BixiFavorite -> {
                    val id = favorite.id
                    val stationId = favorite.stationId

                    // Uses the controller's known station first, and otherwise fetches that one id
                    // and takes the first result that has station info.
                    val station = stationDataProvider.run { findStationItem(stationId) ?: fetchStationList(networkName, listOf(stationId)).firstOrNull { it.stationInfo != null } }
                    if (station != null) {
                        BixiLineup(
                            id = favorite.id,
                            stationId = stationId,
                            stationName = station.stationInfo?.longName,
                            numberVehicle = station.status?.numberVehicle,
                            numberReturnLocationAvailable = station.status?.numberReturnLocationAvailable,
                            isStationAvailable = station.isStationAvailable
                        )
                    } else {
                        // A station that cannot be found still gets a row, marked as not existing,
                        // so the favourite stays visible.
                        BixiLineup(
                            id = id,
                            stationId = stationId,
                            isStationExist = false
                        )
                    }
                }
                else -> null
            }

            // Null items, from loadRouteItem or unknown types, are left out of the list.
            if (lineup != null) {
                newItems.add(lineup)
            }
        }

        return newItems
    }

    private suspend fun loadRouteItem(favorite: StopFavorite): StopLineup? {
        // Looks up the route, stop and schedules for the favourite's GTFS ids and direction.
        val firstItem = favoriteDataService.fetchFillFavorite(
            gtfsAgencyId = favorite.agencyId,
            gtfsRouteId = favorite.routeId,
            gtfsStopId = favorite.stopId,
            direction = DirectionType.toDirectionValue(favorite.direction)
        )

        val route = firstItem?.route
        val schedules = firstItem?.schedules
        val agency = route?.agency
        val stop = firstItem?.stop

        // A favorite whose route no longer exists is removed.
        if (route == null) {
            // Only a missing route removes the favourite from the manager. A missing agency, stop
            // or schedules just drops the row for this build.
            favoriteDataProvider.removeFavoriteById(favorite.id)
        }

        if (route == null || agency == null || stop == null || schedules == null) {
            return null
        }

        // stopCode and routeColor are asserted non-null, so a stop or route lacking either throws
        // here instead of dropping the row.
        val favoriteItem = StopLineup(
            id = favorite.id,
            agencyId = agency.recordId,
            agencyIdGtfs = agency.agencyId,
            agencyName = agency.name,
            stopId = stop.id,
            stopIdGtfs = stop.stopId,
            stopCode = stop.stopCode!!,
            stopName = stop.name,
            headSign = route.headsignOutbound.orEmpty(),
            direction = favorite.direction,

            routeId = route.id,
            routeIdGtfs = route.routeId,
            routeType = route.routeType,
            routeShortName = route.shortName,
            routeLongName = route.name,
            routeColor = route.routeColor!!,
            textColor = route.textColor,

            canCreateNotification = favorite.canCreateNotifications,
            hasNotification = favorite.hasNotifications,
            schedules = if (schedules.isNotEmpty() && schedules[0].hasFrequency) {
                // A frequency-based stop becomes a single row built from the first schedule only,
                // with the frequency value as its text. For example, a first schedule with
                // frequency 10 gives one ScheduleData with text "10" and isFrequency true.
                val schedule = schedules.getOrNull(0)
                 if(schedule != null){
                    listOf(ScheduleData(
                         schedule.entry?.tripId ?: "",
                        schedule.frequency.toString(),
                         hasSecondaryText = false,
                         "",
                         false,
                         null,
                         null,
                         false,
                         null,
                         null,
                         null,
                         schedule.entry?.accessible ?: false,
                         schedule.entry?.bikesAllowed ?: false,
                         false,
                         false,
                         isFrequency = true
                     ))
                 }else{
                     emptyList()
                 }
            } else {
                schedules.map {
                    // Empty congestion means no traffic for that departure. Otherwise predictive
                    // traffic is built from the congestion and speed.
                    val traffic: TrafficData? = if (it.congestion.isEmpty()) {
                        null
                    } else {
                        TrafficData(
                            TrafficCalculationType.PREDICTIVE,
                            it.congestion,
                            it.speed
                        )
                    }

                    ScheduleData(
                        it.entry?.tripId ?: "",
                        it.schedule,
                        hasSecondaryText = false,
                        "",
                        false,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        it.entry?.accessible ?: false,
                        it.entry?.bikesAllowed ?: false,
                        false,
                        false,
                        traffic = traffic
                    )
                }
            },
            hasFrequency = schedules.isNotEmpty() && schedules[0].hasFrequency,
            disruptions = emptyList()
            )

        return favoriteItem
    }

    private fun updateBixiLineup(bixiLineup: BixiLineup) {
        // The match is by stationId. With no match, the name and counts become null and the row is
        // marked as not existing.
        val stationDetail = stationDetails.find { state -> state.stationInfo?.stationId == bixiLineup.stationId }

        val stationStatus = stationDetail?.status
        val station = stationDetail?.stationInfo
        // isStationAvailable and isStatusAvailable carry over from the old row. isStationExist is
        // true only when the fetched status reports isInstalled == true.
        val newItem = BixiLineup(
            id = bixiLineup.id,
            stationId = bixiLineup.stationId,
            stationName = station?.longName,
            numberVehicle = stationStatus?.numberVehicle,
            numberReturnLocationAvailable = stationStatus?.numberReturnLocationAvailable,
            isStationAvailable = bixiLineup.isStationAvailable,
            isStatusAvailable = bixiLineup.isStatusAvailable,
            isStationExist = stationStatus?.isInstalled == true,
        )

        // The matcher selects the BixiLineup with the same id, so a stop row never matches even if
        // it shares the id.
        favoriteItems = AppUtils.replaceMatching(favoriteItems, newItem, matcher = { it is BixiLineup && it.id == newItem.id })
    }

}
